package com.welnemex.android.aggtransfer.model

/**
 * Classes for which a transfer can be made.
 */
enum class TransferClass {
    /**
     * Normal transfer.
     */
    NORMAL,

    /**
     * Advance transfer.
     */
    ADVANCE,

    /**
     * Payment to a loan account.
     */
    LOAN_PAYMENT,

    /**
     * Transfer to an external account.
     */
    EXTERNAL,

    /**
     * Payment to an external loan account.
     */
    EXTERNAL_LOAN_PAYMENT,

    /**
     * Catch-all to identify transfer classes that the client isn't aware of.
     */
    NOT_RECOGNIZED_BY_CLIENT
}
