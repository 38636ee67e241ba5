/*
 * Converts channel types to and from network strings, and the two mappings match each other for
 * EMAIL, PUSH and SMS.
 */
package com.welnemex.android.alert.network.mappers

import com.welnemex.android.alert.model.AlertChannelType

internal fun AlertChannelType.toNetwork(): String {
    return when (this) {
        AlertChannelType.EMAIL -> "EMAIL"
        AlertChannelType.PUSH -> "PUSH"
        AlertChannelType.SMS -> "SMS"
        AlertChannelType.NOT_RECOGNIZED_BY_CLIENT -> ""
    }
}

/**
 * Matching is exact and case-sensitive, so "sms" or any unknown name becomes
 * NOT_RECOGNIZED_BY_CLIENT instead of failing.
 */
internal fun String.toAlertChannelType(): AlertChannelType = when (this) {
    "SMS" -> AlertChannelType.SMS
    "PUSH" -> AlertChannelType.PUSH
    "EMAIL" -> AlertChannelType.EMAIL
    else -> AlertChannelType.NOT_RECOGNIZED_BY_CLIENT
}
