/*
 * Models the rows of pending activity: a sealed base holds the amount, note and date every row
 * shows, and two subtypes add names and, for requests only, optional send and decline callbacks.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import kotlin.reflect.KFunction1

sealed class PendingActivityItem {
    abstract val amount: String
    abstract val note: String
    /**
     * Read by dateTimeString, which formats it in UTC without the year.
     */
    abstract val date: Long

    data class PendingPayment(
        override val amount: String,
        val senderName: String,
        val accountName: String,
        override val note: String,
        override val date: Long
    ) : PendingActivityItem()

    data class PendingRequest(
        val activityId: String,
        override val amount: String,
        val requestorName: String,
        override val note: String,
        override val date: Long,
        val sendClickListener: KFunction1<PendingActivityItem, Unit>?,
        val declineClickListener: KFunction1<PendingActivityItem, Unit>?
    ) : PendingActivityItem()
}
