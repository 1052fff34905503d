/*
 * Lets MainApplication.onCreate run under Robolectric by replacing SoLoader's init.
 */
package com.obtera;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host part that is set aside on a JVM: SoLoader's init finds no native library dir there, so
 * it starts in SoLoader's own test mode instead. React Native's native runtime still doesn't load.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

  @Implementation
  protected static void init(Context context, boolean nativeExopackage) {
    // Both arguments are ignored.
    SoLoader.setInTestMode();
  }
}
