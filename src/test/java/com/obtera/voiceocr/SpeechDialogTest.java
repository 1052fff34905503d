/*
 * Each test opens the dialog through SpeechTestBase, plays the dictation service by calling the
 * recognizer's listener directly, and reads back the dialog's views, the JS callback's results and
 * the statuses sent to JS. The recognizer's static codes make init or listening fail on demand.
 */
package com.obtera.voiceocr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.iflytek.cloud.SpeechRecognizer;
import com.obtera.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

public class SpeechDialogTest extends SpeechTestBase {

  @Test
  public void wordsShowAsTheyComeAndTheFinalResultReachesTheCallbackOnce() throws Exception {
    open();
    SpeechRecognizer recognizer = SpeechRecognizer.getRecognizer();
    assertTrue(dialog().isShowing());
    assertEquals("需要什么，请讲", text(R.id.tv_title));
    assertEquals("wpgs", recognizer.getParameter("dwa"));
    assertEquals("zh_cn", recognizer.getParameter("language"));
    assertEquals("json", recognizer.getParameter("result_type"));

    service().onResult(iat(1, null, "帮", "我"), false);
    service().onResult(iat(2, null, "照"), false);
    // Appended results join in sn order: "帮" and "我" from sn 1, then "照" from sn 2.
    assertEquals("帮我照", text(R.id.tv_title));
    service().onResult(iat(3, "[2,2]", "找张三"), false);
    // Result 3 replaces the range [2,2], so sn 1 stays and "照" becomes "找张三", giving "帮我找张三".
    assertEquals("帮我找张三", text(R.id.tv_title));
    // The final result adds no words, yet the callback gets the text built over the whole session.
    service().onResult(iat(4, null, ""), true);

    assertEquals(1, results.size());
    assertArrayEquals(new Object[] {"speechRecognizerResult", "帮我找张三"}, results.get(0));
    // The dialog closes exactly 1000 ms after the final result: still showing at 999 ms, gone at
    // 1000.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    assertTrue(dialog().isShowing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertFalse(dialog().isShowing());
    // Closing also destroys the recognizer, and the dismissal doesn't call back a second time.
    assertTrue(recognizer.isDestroyed());
    assertEquals(1, results.size());
  }

  @Test
  public void anEmptyFinalResultShowsTheMicWhichListensAgainFromEmptyText() throws Exception {
    speech.addListener("speech");
    open();
    // An empty final text counts as nothing heard: the timeout status is sent with an empty msg
    // and the callback is not called.
    service().onResult(iat(1, null, ""), true);
    assertEquals("抱歉，没有听清楚", text(R.id.tv_title));
    assertEquals("点击下方麦克风再试试", text(R.id.tv_content));
    assertEquals(View.INVISIBLE, view(R.id.cl_animator).getVisibility());
    assertEquals(View.VISIBLE, view(R.id.iv_restart).getVisibility());
    assertTrue(statuses().contains("speech/speechRecognizerTimeOut:"));
    assertTrue(results.isEmpty());

    // The restart mic resets the prompt and listens again; the next final result holds only the
    // new words.
    view(R.id.iv_restart).performClick();
    assertEquals("需要什么，请讲", text(R.id.tv_title));
    assertEquals(View.VISIBLE, view(R.id.cl_animator).getVisibility());
    service().onResult(iat(1, null, "你好"), true);
    assertArrayEquals(new Object[] {"speechRecognizerResult", "你好"}, results.get(0));
  }

  @Test
  public void theCloseButtonDismissesAndReportsExitWithNoText() throws Exception {
    speech.addListener("speech");
    open();
    service().onResult(iat(1, null, "帮我"), false);
    view(R.id.close).performClick();
    idle();
    assertFalse(dialog().isShowing());
    // Closing cancels the session, so no listener is left for later service answers, and the exit
    // status carries no text although words were shown.
    assertNull(service());
    assertTrue(SpeechRecognizer.getRecognizer().isDestroyed());
    assertEquals("speech/exitSpeechRecognizer:", statuses().get(statuses().size() - 1));
    assertTrue(results.isEmpty());
  }

  @Test
  public void speechDrivesTheRings() throws Exception {
    speech.addListener("speech");
    open();
    View ring = view(R.id.iv_bg3);
    service().onBeginOfSpeech();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    // The ring turns only while speech is under way; after end of speech it stays where it
    // stopped.
    float turned = ring.getRotation();
    assertTrue(turned > 0);
    service().onEndOfSpeech();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertEquals(turned, ring.getRotation(), 0f);
    assertEquals(Arrays.asList("speech/startSpeechRecognizer:", "speech/stopSpeechRecognizer:"), statuses());
  }

  @Test
  public void failingInitOrStartCodesShowATip() {
    // initCode is what the recognizer hands its init listener, so a nonzero value fails the
    // dialog's init.
    SpeechRecognizer.initCode = 21001;
    open();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化失败，错误码：21001"));

    speech.addListener("speech");
    SpeechRecognizer.initCode = 0;
    // With init succeeding but startListening refused, a tip shows and no start status is sent.
    SpeechRecognizer.startCode = 20006;
    open();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("听写失败,错误码：20006"));
    assertFalse(statuses().contains("speech/startSpeechRecognizer:"));
  }
}
