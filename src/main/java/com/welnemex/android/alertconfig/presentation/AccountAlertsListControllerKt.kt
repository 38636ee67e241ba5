/*
 * Builds a label listing the channels enabled on an alert's type, using string resources in a
 * fixed order of email, SMS, then push.
 */
@file:JvmName("AccountAlertsListControllerKt")

package com.welnemex.android.alertconfig.presentation

import android.content.Context
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert

internal fun Alert.getActiveAlertChannelText(context: Context): String {
    val activeChannels = mutableListOf<Int>()
    alertType.channelSettings.apply {
        if (email.enabled) {
            activeChannels += R.string.email
        }
        if (sms.enabled) {
            activeChannels += R.string.sms
        }
        if (push.enabled) {
            activeChannels += R.string.in_app_message
        }
    }
    // Joined with joinToString's default ", " separator, so two enabled channels give "A, B", and
    // no enabled channel gives an empty string.
    return activeChannels.joinToString { context.getString(it) }
}
