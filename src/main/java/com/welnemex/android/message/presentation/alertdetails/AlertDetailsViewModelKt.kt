/*
 * Maps a deep link to the string resource used for the label of the alert's action button.
 */
@file:JvmName("AlertDetailsViewModelKt")

package com.welnemex.android.message.presentation.alertdetails

import androidx.annotation.StringRes
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.message.R

@StringRes
fun DeepLink.getAlertButtonText(): Int? {
    // Four deep link kinds have a label; any other kind returns null, which leaves buttonText
    // null.
    return when (this) {
        is DeepLink.Account -> R.string.view_account
        is DeepLink.StartTransfer -> R.string.transfer_funds
        is DeepLink.StartPayment -> R.string.make_a_payment
        is DeepLink.Transaction -> R.string.view_transaction_details
        else -> null
    }
}
