/*
 * Ways a code can be delivered, each mapped to a network string; VOICE becomes "call".
 */
package com.welnemex.android.multiauth.twofactor.model

enum class DeliveryMethod {
    VOICE,
    SMS,
    AUTHY,
    NOT_RECOGNIZED_BY_CLIENT;

    fun toNetwork() = when (this) {
        VOICE -> "call"
        SMS -> "sms"
        AUTHY -> "authy"
        NOT_RECOGNIZED_BY_CLIENT -> error("Unrecognized Delivery Method")
    }
}
