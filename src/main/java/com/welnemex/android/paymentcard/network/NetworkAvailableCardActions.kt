/*
 * Four boolean flags, one per card action, held in an immutable data class.
 */
package com.welnemex.android.paymentcard.network

import androidx.annotation.Keep

@Keep
data class NetworkAvailableCardActions(
    val canReportLostStolen: Boolean,
    val canReorder: Boolean,
    val canActivateNew: Boolean,
    val canManageAlertsAndProtections: Boolean,
)
