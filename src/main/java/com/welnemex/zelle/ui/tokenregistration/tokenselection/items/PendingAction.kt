/*
 * Models what a token row reports as outstanding: nothing, a count of requests or payments, or
 * both counts.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

sealed class PendingAction {
    object None : PendingAction()
    data class Requests(val count: Int) : PendingAction()
    data class Payments(val count: Int) : PendingAction()
    data class PaymentsAndRequests(
        val paymentsCount: Int,
        val requestsCount: Int
    ) : PendingAction()
}
