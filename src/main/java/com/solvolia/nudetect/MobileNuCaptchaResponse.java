/*
 * Holds a captcha answer and serializes it: toJSON joins token, index and type into one token
 * string next to the answer.
 */
package com.solvolia.nudetect;

import org.json.JSONException;
import org.json.JSONObject;

public final class MobileNuCaptchaResponse {
    static final String RESPONSE_ANSWER_KEY = "answer";
    static final String RESPONSE_TOKEN_KEY = "token";

    private String token;
    private Integer index;
    private MobileNuCaptchaType captchaType;
    private String answer;

    /**
     * Defaults make the object usable before any setter: empty token and answer, index -1, video
     * type.
     */
    public MobileNuCaptchaResponse() {
        token = "";
        index = -1;
        captchaType = MobileNuCaptchaType.CaptchaTypeVideo;
        answer = "";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(MobileNuCaptchaType type) { this.captchaType = type; }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    String toJSON() throws JSONException {
        final JSONObject ansJSON = new JSONObject();
        // Example: token abc, index 2 and audio type give {"token":"abc|2|AUDIO","answer":...}.
        String tokenWithIdxAndType = this.token + "|" + this.index.toString() + "|" + this.captchaType.toString();
        ansJSON.put(RESPONSE_TOKEN_KEY,tokenWithIdxAndType);
        ansJSON.put(RESPONSE_ANSWER_KEY,this.answer);
        return ansJSON.toString();
    }
}
