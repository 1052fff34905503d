// Stand-in for the iFlytek MSC SDK (cloud dictation plus the microphone), which no registry serves.
package com.iflytek.cloud;

import android.os.Bundle;

/** What the service answers while it listens; whoever plays the service calls these. */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
