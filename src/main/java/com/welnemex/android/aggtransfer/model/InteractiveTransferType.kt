package com.welnemex.android.aggtransfer.model

/**
 * Type of the transfer to and (optionally) from the account.
 */
enum class InteractiveTransferType {
    /**
     * Catch-all to identify transfer types that the client isn't aware of.
     */
    NOT_RECOGNIZED_BY_CLIENT,

    /**
     * Transfer is a payment towards a loan's interest.
     */
    INTEREST_PAYMENT,

    /**
     * Transfer is a payment towards a loan's principal.
     */
    PRINCIPAL_PAYMENT,

    /**
     * Transfer is a regular payment to the account.
     */
    REGULAR_PAYMENT
}
