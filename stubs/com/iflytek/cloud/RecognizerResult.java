// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served by any registry. One chunk of recognised text, as JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
