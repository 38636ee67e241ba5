/*
 * Lists the second-factor methods the client knows and maps each one to the string used on the
 * network.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class AuthMethod {
    AUTHY,
    WELNEMEX_OTP,
    EMAIL,
    TOTP,
    SYMANTEC_VIP,
    NOT_RECOGNIZED_BY_CLIENT;

    /**
     * Calling this on NOT_RECOGNIZED_BY_CLIENT throws IllegalStateException.
     */
    fun toNetwork() = when (this) {
            AUTHY -> "authy"
            WELNEMEX_OTP -> "welnemex-otp"
            EMAIL -> "email"
            TOTP -> "totp"
            SYMANTEC_VIP -> "symantec-vip"
        NOT_RECOGNIZED_BY_CLIENT -> error("Unrecognized Auth Method")
    }
}
