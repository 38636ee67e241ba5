package com.welnemex.android.externaltransferaccount.pending.model

/**
 * Verification state; NOT_RECOGNIZED_BY_CLIENT covers values this client has no case for.
 */
public enum class DepositVerificationStatus {

    /** Pending deposit verification */
    PENDING,

    /** Deposit verification failed */
    VERIFICATION_FAILED,

    /** Locked out of deposit verification */
    LOCKED_OUT,

    /** Unknown value */
    NOT_RECOGNIZED_BY_CLIENT,
}
