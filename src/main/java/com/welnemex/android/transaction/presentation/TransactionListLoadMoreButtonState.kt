/*
 * States of the load-more row at the end of the transaction list.
 */
package com.welnemex.android.transaction.presentation

enum class TransactionListLoadMoreButtonState {
    HIDDEN,
    PROGRESS,
    SHOWING,
    SHOWING_WITH_ERROR,
}
