package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AccountAlert
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

internal fun AccountAlert.getSummaryProvider(): StringProvider {
    // This is exhaustive over the enum, so adding an alert type fails to compile until it gets a
    // resource.
    val messageId: Int = when (alertType) {
        AlertConfigurationType.ACCOUNT_BALANCE_LOW -> R.string.when_balance_is_below_notify_by
        AlertConfigurationType.ACCOUNT_BALANCE_HIGH -> R.string.when_balance_is_above_notify_by
        AlertConfigurationType.TRANSACTION_CREDIT -> R.string.when_credit_is_over_notify_by
        AlertConfigurationType.TRANSACTION_DEBIT -> R.string.when_debit_is_over_notify_by
        AlertConfigurationType.DEPOSIT -> R.string.when_deposit_is_submitted_accepted_and_or_rejected_by
        AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT -> R.string.when_unknown_notify_by
    }
    val alertValue = value
    val alertChannels = selectedChannels.map { channel ->
        when (channel) {
            AlertChannelType.EMAIL -> "email"
            AlertChannelType.PUSH -> "in-app message"
            AlertChannelType.SMS -> "text"
            AlertChannelType.NOT_RECOGNIZED_BY_CLIENT -> "unknown"
        }
    }
    // Example: [email, text, in-app message] gives "email, text and in-app message". One channel
    // is used as is. No channels gives "unknown".
    val describedAlertChannels = when (alertChannels.size) {
        0 -> "unknown"
        1 -> alertChannels.first()
        else -> alertChannels.subList(0, alertChannels.size - 1).joinToString(", ") + " and " + alertChannels.last()
    }

    // The resource string must take two format arguments, in this order: the alert value, then the
    // channel text.
    return StringProvider.stringProviderForResource(messageId, alertValue, describedAlertChannels)
}
