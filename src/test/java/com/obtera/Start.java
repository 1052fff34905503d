/*
 * Lets the app be run from a command line: main hands its arguments to the start test as one
 * space-joined phrase and exits with 0 only if the test passed, so a script can tell a good run
 * from a failed one.
 */
package com.obtera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.obtera.voiceocr.YRSpeechPackage;
import com.obtera.voiceocr.YRSpeechView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): the app on Robolectric as its host. Android creates the real
 * MainApplication and launches the manifest's launcher activity; then this does the JavaScript's
 * part once: it takes YRSpeechView from the app's own package, calls speechView with a callback
 * that prints what it receives, and plays the dictation service, which hears the phrase given.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  public static void main(String[] args) {
    // A system property carries the phrase because JUnit builds the test class itself and passes
    // it nothing.
    System.setProperty("phrase", String.join(" ", args));
    Result result = new JUnitCore().run(Start.class);
    for (Failure failure : result.getFailures()) {
      // Traces go to standard error so they stay apart from the run's own output on standard
      // output.
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class is looked up from the launch intent, so the run follows whatever the manifest
    // marks as launcher; setup drives it through create, start and resume.
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println(activity.getClass().getSimpleName() + " is resumed, showing "
        + content.getClass().getSimpleName() + " with " + content.getChildAt(0).getClass().getSimpleName());

    // The user allowed the microphone; the React context stands in for the JS runtime.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    ReactApplicationContext context = new ReactApplicationContext(app);
    // The activity becomes the context's current activity before the module is created on it, as
    // in SpeechTestBase.newModule.
    context.onHostResume(activity);
    for (ReactPackage reactPackage : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getPackages()) {
      if (reactPackage instanceof YRSpeechPackage) {
        // get(0) is YRSpeechView because the package returns that single module.
        YRSpeechView speech = (YRSpeechView) reactPackage.createNativeModules(context).get(0);
        // Each call prints its first two arguments, e.g. (speechRecognizerResult, the phrase) for
        // the final result.
        speech.speechView(args -> System.out.println("(" + args[0] + ", " + args[1] + ")"));
      }
    }
    // Runs what speechView queued on the main looper, as the tests' open() does, before the
    // listener is read.
    shadowOf(Looper.getMainLooper()).idle();

    // The listener is null unless startListening succeeded, and the calls below would then throw.
    RecognizerListener service = SpeechRecognizer.getRecognizer().getListener();
    service.onBeginOfSpeech();
    service.onEndOfSpeech();
    // The whole phrase is the single candidate of a single ws entry, so JsonParser returns it
    // unchanged, spaces included.
    JSONObject word = new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", System.getProperty("phrase"))));
    // isLast true makes this the session's final result.
    service.onResult(new RecognizerResult(new JSONObject().put("sn", 1).put("ls", true)
        .put("ws", new JSONArray().put(word)).toString()), true);
    // One second of looper time lets the delayed close run; the tests show the dialog closing 1000
    // ms after a final result.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
