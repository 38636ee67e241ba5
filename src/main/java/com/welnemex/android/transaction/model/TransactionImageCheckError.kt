/*
 * Two error cases without data, so a when over them is exhaustive without an else branch.
 */
package com.welnemex.android.transaction.model

sealed class TransactionImageCheckError {
    object TransactionNotFound: TransactionImageCheckError()
    object GenericError: TransactionImageCheckError()
}
