/*
 * Each time React Native builds a context, at start or on a reload, this creates a new
 * YRSpeechView bound to that context, so a module of an earlier context is not handed out again.
 */
package com.obtera.voiceocr;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands YRSpeechView to React Native; it has no view managers.
 */
public class YRSpeechPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new YRSpeechView(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
