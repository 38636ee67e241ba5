/*
 * Maps an unenrolled token's pending payment and request counts to the dialog variant describing
 * them. The method is exposed to Java under a fixed class name.
 */
@file:JvmName("PendingTransactionViewStateKt")

package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.zelle.core.token.model.UnenrolledToken

/**
 * The branches are tested in order, and each checks exact values. So with 0 payments and 0
 * requests, or with 3 payments and 2 requests, no branch matches and else returns
 * MultiplePendingPaymentsAndRequests.
 */
internal fun UnenrolledToken.toTokenSuggestionViewState() = when {
    numPendingPayments == 1 && numPendingRequests == 0 -> PendingTransactionViewState.OnePendingPayment(
        this
    )

    numPendingPayments == 0 && numPendingRequests == 1 -> PendingTransactionViewState.OnePendingRequest(
        this
    )

    numPendingPayments == 1 && numPendingRequests == 1 -> PendingTransactionViewState.OnePendingPaymentOnePendingRequest(
        this
    )

    numPendingPayments > 1 && numPendingRequests == 0 -> PendingTransactionViewState.MultiplePendingPayments(
        this
    )

    numPendingPayments == 0 && numPendingRequests > 1 -> PendingTransactionViewState.MultiplePendingRequests(
        this
    )

    numPendingPayments == 1 && numPendingRequests > 1 -> PendingTransactionViewState.OnePendingPaymentMultiplePendingRequests(
        this
    )

    numPendingPayments > 1 && numPendingRequests == 1 -> PendingTransactionViewState.MultiplePendingPaymentsOnePendingRequest(
        this
    )

    else -> PendingTransactionViewState.MultiplePendingPaymentsAndRequests(this)
}
