package com.obtera;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.obtera.voiceocr.PermissionGrantedEvent;
import com.obtera.voiceocr.PermissonUtils;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {

    return "ObteRa";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}, built with the util class {@link
   * DefaultReactActivityDelegate} and the Fabric flag.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
        this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }

  // Saved state is deliberately not restored.
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passing null makes every recreation start from scratch, even after the system kills the
    // process.
    super.onCreate(null);
  }
  /**
   * 权限申请结果
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Calling super first lets React Native's own permission handling see the result before the
    // local handling runs.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissonUtils.requestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults, new PermissonUtils.PermissionGrant() {
      @Override
      public void onPermissionGranted(int requestCode) {
        // The event carries no request code, so every subscriber reacts to any grant reported
        // here, whichever request caused it.
        EventBus.getDefault().post(new PermissionGrantedEvent());
      }
    });
  }
}
