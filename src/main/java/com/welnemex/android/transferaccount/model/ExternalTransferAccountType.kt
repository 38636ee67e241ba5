/*
 * Kinds of external account, each routed to a matching Visitor method by accept.
 */
package com.welnemex.android.transferaccount.model

enum class ExternalTransferAccountType {
    CHECKING,
    SAVINGS,
    LOAN,
    NOT_RECOGNIZED_BY_CLIENT,
    ;

    interface Visitor<T, R> {
        fun visitChecking(t: T): R
        fun visitSavings(t: T): R
        fun visitLoan(t: T): R
        fun visitNotRecognizedByClient(t: T): R
    }

    /**
     * No else branch, so a new constant won't compile until Visitor and this mapping cover it.
     */
    fun <T, R> accept(visitor: Visitor<T, R>, t: T): R = when (this) {
        CHECKING -> visitor.visitChecking(t)
        SAVINGS -> visitor.visitSavings(t)
        LOAN -> visitor.visitLoan(t)
        NOT_RECOGNIZED_BY_CLIENT -> visitor.visitNotRecognizedByClient(t)
    }
}
