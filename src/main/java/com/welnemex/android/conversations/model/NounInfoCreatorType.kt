/*
 * Holds three string constants naming the account, payment and transaction types.
 */
package com.welnemex.android.conversations.model

object NounInfoCreatorType {
    const val ACCOUNT_TYPE = "Account"
    const val PAYMENT_TYPE = "Payment"
    const val TRANSACTION_TYPE = "Transaction"
}
