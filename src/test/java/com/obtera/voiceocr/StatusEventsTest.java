/*
 * Checks what the module reports to JS while a session runs: each service callback becomes a
 * status under the event name JS registered, until that listener is removed; louder speech scales
 * the rings; and an error sends an interruption and offers the mic again.
 */
package com.obtera.voiceocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.iflytek.cloud.SpeechError;
import com.obtera.R;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class StatusEventsTest extends SpeechTestBase {

  @Test
  public void everyStatusGoesToTheListenerWithItsResultUntilRemoved() throws Exception {
    speech.addListener("speechStatus");
    open();
    service().onBeginOfSpeech();
    service().onVolumeChanged(3, new byte[0]);
    service().onEndOfSpeech();
    service().onResult(iat(1, null, "你好"), true);
    // The exit status, which repeats the final text, comes only with the close a second later, so
    // the looper is advanced first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(Arrays.asList("speechStatus/startSpeechRecognizer:", "speechStatus/speechVolumeChanged:3",
        "speechStatus/stopSpeechRecognizer:", "speechStatus/speechRecognizerResult:你好",
        "speechStatus/exitSpeechRecognizer:你好"), statuses());

    // removeListeners(1) undoes the single addListener, so a new session's end of speech sends
    // nothing and the count stays at 5.
    speech.removeListeners(1);
    open();
    service().onEndOfSpeech();
    assertEquals(5, statuses().size());
  }

  @Test
  public void louderSpeechScalesTheRings() {
    open();
    View ring = view(R.id.iv_bg1);
    // Volume 6 gives scale 1.1 and 11 gives 1.2, while 5 returns the ring to 1; 600 ms lets each
    // scale change finish.
    service().onVolumeChanged(6, new byte[0]);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertEquals(1.1f, ring.getScaleX(), 0.001f);
    service().onVolumeChanged(11, new byte[0]);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertEquals(1.2f, ring.getScaleY(), 0.001f);
    service().onVolumeChanged(5, new byte[0]);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertEquals(1f, ring.getScaleX(), 0.001f);
  }

  @Test
  public void anErrorReportsTheInterruptionAndOffersTheMic() {
    speech.addListener("speechStatus");
    open();
    service().onError(new SpeechError(10118, "您好像没有说话哦"));
    // Only the start is checked, so text the module adds after the error's description doesn't
    // matter.
    assertTrue(statuses().get(1).startsWith("speechStatus/interruptSpeechRecognizer:您好像没有说话哦"));
    assertEquals("抱歉，没有听清楚", text(R.id.tv_title));
    assertEquals(View.VISIBLE, view(R.id.iv_restart).getVisibility());
    view(R.id.iv_restart).performClick();
    assertEquals("需要什么，请讲", text(R.id.tv_title));
  }
}
