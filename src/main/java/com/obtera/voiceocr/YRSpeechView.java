/*
 * Exposes a React Native module named YRSpeechView that opens a BottomDialog for speech
 * recognition and reports its status to JavaScript. speechView stores the JS callback, asks for
 * permission through PermissonUtils, and once permission is granted shows the dialog on the main
 * thread. Result statuses go to the callback, and every status is also emitted as a device event
 * once addListener has set an event name. A PermissionGrantedEvent from EventBus reopens the
 * dialog and reports results only to the stored callback.
 */
package com.obtera.voiceocr;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YRSpeechView extends ReactContextBaseJavaModule {

  /**
   * Static, so sendEvent uses the context of the most recently constructed module.
   */
  private static ReactApplicationContext reactContext;
  private Callback callback;
  /**
   * Only one event name is tracked; while it is null, status events are dropped.
   */
  private String eventName;

  public YRSpeechView(ReactApplicationContext context) {
    super(context);
    reactContext = context;
    // 注册事件总线
    EventBus.getDefault().register(this);

  }

  /**
   * React Native calls this when the context is torn down, as on a reload; the module that
   * replaces this one registers itself.
   */
  @Override
  public void invalidate() {
    super.invalidate();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public String getName() {
    return "YRSpeechView";
  }

  private void sendEvent(ReactContext reactContext,
                         String eventName,
                         WritableMap params) {
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  @ReactMethod
  public void addListener(String eventName) {
    this.eventName = eventName;
  }

  @ReactMethod
  public void removeListeners(Integer count) {
    // Clears the single tracked name whatever count is passed.
    eventName = null;
  }

  @ReactMethod
  public void speechView(final  Callback resultCallback) {

    if (callback != null) {
      callback = null;
    }
    // Kept for onPermissionGrantedEvent, which gets no callback of its own.
    callback = resultCallback;

    PermissonUtils.requestPermission(this.getCurrentActivity(), 0, new PermissonUtils.PermissionGrant() {
      @Override
      public void onPermissionGranted(int requestCode) {
        // Posting to the main looper builds the dialog on the UI thread whichever thread delivers
        // the grant.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
          @Override
          public void run() {
            new BottomDialog(getCurrentActivity(), new BottomDialog.SpeechStatusCallback() {
              @Override
              public void onRecongnizerStatusChange(String type, String msg) {
                // Only results reach the callback, while the JS event below carries every status
                // type.
                if(type.equals(BottomDialog.kSpeechRecognizerResult) && resultCallback != null){
                  resultCallback.invoke(type,msg);
                }
                if (eventName == null) {
                  return;
                }
                //执行 JS 事件监听回调
                WritableMap params = Arguments.createMap();
                params.putString("type", type);
                params.putString("msg", msg);
                sendEvent(reactContext, eventName, params);
              }
            }).show();
          }
        };
        mainHandler.post(myRunnable);
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPermissionGrantedEvent(PermissionGrantedEvent permissionGrantedEvent) {
    // MAIN mode already delivers on the main thread; the post defers showing the dialog to a later
    // message-loop pass.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable myRunnable = new Runnable() {
      @Override
      public void run() {
        new BottomDialog(getCurrentActivity(), new BottomDialog.SpeechStatusCallback() {
          @Override
          public void onRecongnizerStatusChange(String type, String msg) {
            // Unlike the dialog opened by speechView, this one sends no JS events.
            if(type.equals(BottomDialog.kSpeechRecognizerResult) && callback != null){
              callback.invoke(type,msg);
            }
          }
        }).show();
      }
    };
    mainHandler.post(myRunnable);
  }

}
