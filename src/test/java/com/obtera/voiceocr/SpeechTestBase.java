/*
 * The fixture every speech test extends: setUp resets the static state tests share before building
 * a resumed MainActivity and a module on a new React context; tests then drive the module through
 * open(), play the service through the recognizer's listener, and read back the dialog, the
 * callback's results and the sent events.
 */
package com.obtera.voiceocr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.obtera.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * YRSpeechView on the app's MainActivity, with the microphone allowed. The JS side is stood in
 * for: native maps don't load on a JVM, and the device event emitter records what it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SpeechTestBase.ShadowArguments.class, SpeechTestBase.ShadowReactContext.class},
    instrumentedPackages = "com.facebook.react.bridge")
public abstract class SpeechTestBase {

  // Every map the module builds for JS comes from here, so statuses() can cast the sent params to
  // JavaOnlyMap and read them back.
  @Implements(Arguments.class)
  public static class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
      return new JavaOnlyMap();
    }
  }

  @Implements(ReactContext.class)
  public static class ShadowReactContext {
    /**
     * Static, so the tests can read events sent through any context; setUp clears it so none carry
     * over between tests.
     */
    static final List<Object[]> emitted = new ArrayList<>();

    @Implementation
    protected <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
      return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
          (proxy, method, args) -> {
            emitted.add(args);
            return null;
          }));
    }
  }

  MainActivity activity;
  YRSpeechView speech;
  // One entry per call of the callback open() passes, e.g. {"speechRecognizerResult", "你好"}.
  final List<Object[]> results = new ArrayList<>();

  @Before
  public void setUp() {
    // Statics outlive a test in this JVM, so they are reset first; a startCode left by one test
    // would otherwise fail the next one's open().
    ShadowReactContext.emitted.clear();
    SpeechRecognizer.initCode = 0;
    SpeechRecognizer.startCode = 0;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    speech = newModule();
  }

  /** The module of a new React context on the activity, as a start or a reload makes it. */
  YRSpeechView newModule() {
    ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
    // The context gets the activity as its current one before the module is built on it.
    context.onHostResume(activity);
    return (YRSpeechView) new YRSpeechPackage().createNativeModules(context).get(0);
  }

  @After
  public void tearDown() {
    // The default EventBus lives for the whole JVM, so unregistering the module keeps it from
    // receiving events posted in later tests.
    EventBus.getDefault().unregister(speech);
  }

  void open() {
    speech.speechView(results::add);
    // The module's work on the main looper runs only when the looper is idled; after this the
    // recognizer holds the listener unless init or start failed.
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  static View view(int id) {
    return dialog().findViewById(id);
  }

  static String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  static RecognizerListener service() {
    // Null when no session is under way, e.g. after the close button or a refused start.
    return SpeechRecognizer.getRecognizer().getListener();
  }

  /** One iat result of the service: its words, appended or replacing the sn range rpl ("[2,2]"). */
  static RecognizerResult iat(int sn, String rpl, String... words) throws Exception {
    JSONArray ws = new JSONArray();
    for (String word : words) {
      ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", word).put("sc", 0))));
    }
    // For example iat(3, "[2,2]", "找张三") gives sn 3, pgs "rpl", rg "[2,2]" and one ws entry whose
    // only candidate is "找张三"; without rpl, pgs is "apd" and no rg is added.
    JSONObject json = new JSONObject().put("sn", sn).put("pgs", rpl == null ? "apd" : "rpl").put("ws", ws);
    // put returns the same object, so rg is added to json itself.
    return new RecognizerResult((rpl == null ? json : json.put("rg", rpl)).toString());
  }

  /** What was sent to JS, each as "eventName/type:msg". */
  static List<String> statuses() {
    List<String> statuses = new ArrayList<>();
    for (Object[] event : ShadowReactContext.emitted) {
      JavaOnlyMap params = (JavaOnlyMap) event[1];
      // E.g. emit("speechStatus", {type "speechVolumeChanged", msg "3"}) becomes
      // "speechStatus/speechVolumeChanged:3".
      statuses.add(event[0] + "/" + params.getString("type") + ":" + params.getString("msg"));
    }
    return statuses;
  }
}
