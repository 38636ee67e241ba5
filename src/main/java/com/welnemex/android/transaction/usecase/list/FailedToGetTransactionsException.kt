/*
 * A single shared exception object reported when a transaction page fetch fails.
 */
package com.welnemex.android.transaction.usecase.list

internal object FailedToGetTransactionsException : Exception()
