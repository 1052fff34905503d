// Stand-in for the iFlytek MSC SDK (cloud dictation plus the microphone), which no registry serves.
// It records nothing and asks no server: it keeps the parameters and the listener that
// startListening registers, and whoever plays the service (a run or a test) hands that listener the
// service's answers. The codes it reports are the service's part too: 0 (success) until set.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;

public class SpeechRecognizer {
    public static int initCode = 0;
    public static int startCode = 0;

    private static SpeechRecognizer recognizer;

    private final HashMap<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private boolean destroyed;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        recognizer = new SpeechRecognizer();
        initListener.onInit(initCode);
        return recognizer;
    }

    /** The recognizer created last. */
    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    /** "params" with null clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener listener) {
        if (startCode == 0) {
            this.listener = listener;
        }
        return startCode;
    }

    /** The listener of the session under way, or null when none is. */
    public RecognizerListener getListener() {
        return listener;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        cancel();
        destroyed = true;
        return true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
