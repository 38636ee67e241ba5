/*
 * Holds four independent Boolean flags, one for each card action listed.
 */
package com.welnemex.android.paymentcard.model

data class AvailableCardActions(
    val canReportLostStolen: Boolean,
    val canReorder: Boolean,
    val canActivateNew: Boolean,
    val canManageAlertsAndProtections: Boolean,
)
