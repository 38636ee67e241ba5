/*
 * Converts login option types to and from the strings the sign-in API uses, and builds the
 * channel-selection request body from a chosen option.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType

fun LoginOptionType.toApiValue(): String {
    return when(this) {
        LoginOptionType.SMS -> "SMS"
        LoginOptionType.VOICE -> "VOICE"
        LoginOptionType.EMAIL -> "EMAIL"
    }
}

/**
 * A null or unmatched value, such as "sms", throws IllegalStateException through error().
 */
fun String?.toLoginOptionType(): LoginOptionType {
    return when(this) {
        "SMS" -> LoginOptionType.SMS
        "VOICE" -> LoginOptionType.VOICE
        "EMAIL" -> LoginOptionType.EMAIL
        else -> error("Corresponding enum does not exist for value $this")
    }
}

fun LoginOption.toNetworkChannelSelection(): NetworkChannelSelection {
    return NetworkChannelSelection(details, loginOptionType.toApiValue())
}
