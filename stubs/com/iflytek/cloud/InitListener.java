// Stand-in for the iFlytek MSC SDK (cloud dictation plus the microphone), which no registry serves.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
