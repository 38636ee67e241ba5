/*
 * Two-valued outcome of a transaction image download.
 */
package com.welnemex.android.transaction.usecase

enum class GetTransactionImageResult {
    FAILURE,
    SUCCESS,
}
