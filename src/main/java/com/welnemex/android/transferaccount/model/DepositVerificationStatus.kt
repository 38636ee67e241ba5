/*
 * Lists the states of deposit verification and sends each constant to its own Visitor method, so
 * callers map a status to a result without writing their own when.
 */
package com.welnemex.android.transferaccount.model

enum class DepositVerificationStatus {
    UNINITIATED,
    PENDING,
    VERIFIED,
    VERIFICATION_FAILED,
    LOCKED_OUT,
    NOT_RECOGNIZED_BY_CLIENT,
    ;

    interface Visitor<T, R> {
        fun visitUninitiated(t: T): R
        fun visitPending(t: T): R
        fun visitVerified(t: T): R
        fun visitVerificationFailed(t: T): R
        fun visitLockedOut(t: T): R
        fun visitNotRecognizedByClient(t: T): R
    }

    /**
     * The when has no else branch, so adding a constant fails to compile until this mapping and
     * Visitor both cover it.
     */
    fun <T, R> accept(visitor: Visitor<T, R>, t: T): R = when (this) {
        UNINITIATED -> visitor.visitUninitiated(t)
        PENDING -> visitor.visitPending(t)
        VERIFIED -> visitor.visitVerified(t)
        VERIFICATION_FAILED -> visitor.visitVerificationFailed(t)
        LOCKED_OUT -> visitor.visitLockedOut(t)
        NOT_RECOGNIZED_BY_CLIENT -> visitor.visitNotRecognizedByClient(t)
    }
}
