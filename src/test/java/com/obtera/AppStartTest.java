/*
 * Checks on Robolectric that the app starts as on a device: the launcher intent names
 * MainActivity, which resumes with a ReactRootView first in its content frame, and the host's
 * packages yield a module named YRSpeechView, the name JS looks the module up by.
 */
package com.obtera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.obtera.voiceocr.YRSpeechPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void theLauncherOpensMainActivityWithTheReactRootAndTheSpeechModule() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, which
    // makes this line fail with a NullPointerException.
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof ReactRootView);

    List<String> modules = new ArrayList<>();
    // The packages are read from the host's instance manager, so the list MainApplication
    // registers is what gets checked, not one the test builds.
    for (ReactPackage reactPackage : app.getReactNativeHost().getReactInstanceManager().getPackages()) {
      if (reactPackage instanceof YRSpeechPackage) {
        // Only getName is called on each module, so a bare context without a host activity is
        // enough.
        for (NativeModule module : reactPackage.createNativeModules(new ReactApplicationContext(app))) {
          modules.add(module.getName());
        }
      }
    }
    assertEquals(List.of("YRSpeechView"), modules);
  }
}
