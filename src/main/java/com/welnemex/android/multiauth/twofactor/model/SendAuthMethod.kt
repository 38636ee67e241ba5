package com.welnemex.android.multiauth.twofactor.model

/**
 * Fixed choice of three send methods, AUTHY, OTP and EMAIL, with ordinals in that order.
 */
enum class SendAuthMethod {
    AUTHY, OTP, EMAIL
}
