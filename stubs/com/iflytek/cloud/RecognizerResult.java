// Stand-in for the iFlytek MSC SDK (cloud dictation plus the microphone), which no registry serves.
package com.iflytek.cloud;

/** One dictation result as the service sends it: iat JSON when result_type is json. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
