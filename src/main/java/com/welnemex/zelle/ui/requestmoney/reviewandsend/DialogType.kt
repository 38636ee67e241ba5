/*
 * Kinds of dialog the review step may show when sending a request fails or is refused.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

enum class DialogType {
    SEND_REQUEST_UNRECOVERABLE_ERROR,
    SEND_REQUEST_UNHANDLED_ERROR,
    SEND_REQUEST_BLACKLISTED,
    SEND_REQUEST_RESTRICTED_TOKEN,
    SEND_REQUEST_RESTRICTED_RECIPIENT,
    SEND_REQUEST_TRANSACTION_PROHIBITED,
    SEND_REQUEST_SERVICE_UNAVAILABLE,
}
