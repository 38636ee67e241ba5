/*
 * Derives pending flags from an UnenrolledToken's counts; only counts above zero are pending, so
 * zero or negative counts give false.
 */
@file:JvmName("UnenrolledTokenKt")

package com.welnemex.zelle.core.token.model

val UnenrolledToken.hasPendingPayments: Boolean
    get() = numPendingPayments > 0

val UnenrolledToken.hasPendingRequests: Boolean
    get() = numPendingRequests > 0

val UnenrolledToken.hasPendingTransactions: Boolean
    get() = hasPendingPayments || hasPendingRequests
