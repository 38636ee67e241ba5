/*
 * Two captcha kinds with their wire names: toString gives VIDEO or AUDIO, and fromString maps
 * those exact strings back.
 */
package com.solvolia.nudetect;

public enum MobileNuCaptchaType {
    CaptchaTypeVideo,
    CaptchaTypeAudio;

    private static final String VIDEO_TYPE = "VIDEO";
    private static final String AUDIO_TYPE = "AUDIO";

    @Override
    public String toString() {
        String str;

        switch (this) {
            case CaptchaTypeAudio:
                str = AUDIO_TYPE;
                break;
            default:
                str = VIDEO_TYPE;
                break;
        }

        return str;
    }

    static MobileNuCaptchaType fromString(String typeStr) {
        MobileNuCaptchaType result;
        // Matching is exact and case-sensitive; any other string returns null, and a null string
        // makes the switch throw NullPointerException.
        switch (typeStr) {
            case VIDEO_TYPE:
                result = CaptchaTypeVideo;
                break;
            case AUDIO_TYPE:
                result = CaptchaTypeAudio;
                break;
            default:
                result = null;
        }
        return result;
    }
}
