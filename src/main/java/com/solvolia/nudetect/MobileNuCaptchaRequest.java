/*
 * Immutable, serializable set of captcha request settings: token, request id, language, challenge
 * base URL, captcha type, width and height. The constructor is private, so instances come only
 * from the package-private createInstance, and no field changes after construction.
 */
package com.solvolia.nudetect;

import java.io.Serializable;

public final class MobileNuCaptchaRequest implements Serializable {

    private final String token;
    private final String requestId;
    private final String language;
    private final String challengeBaseUrl;
    private final MobileNuCaptchaType captchaType;
    private final int captchaWidth;
    private final int captchaHeight;

    /**
     * Parameter order puts language before requestId, here and in createInstance, unlike the field
     * order.
     */
    private MobileNuCaptchaRequest(String token, String language, String requestId, String challengeBaseUrl, MobileNuCaptchaType captchaType, int width, int height) {
        this.token = token;
        this.language = language;
        this.requestId = requestId;
        this.challengeBaseUrl = challengeBaseUrl;
        this.captchaType = captchaType;
        this.captchaWidth = width;
        this.captchaHeight = height;
    }

    static MobileNuCaptchaRequest createInstance(String token, String language, String requestId, String challengeBaseUrl, MobileNuCaptchaType captchaType, int width, int height) {
        return new MobileNuCaptchaRequest(token, language, requestId, challengeBaseUrl, captchaType, width, height);
    }

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLanguage() {
        return language;
    }

    public String getChallengeBaseUrl() {
        return challengeBaseUrl;
    }

    public MobileNuCaptchaType getType() { return captchaType; }

    /**
     * Width and height are passed through unchecked; no range is enforced.
     */
    public int getWidth() { return captchaWidth; }

    public int getHeight() { return captchaHeight; }
}
