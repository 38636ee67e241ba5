/*
 * Kinds of dialog the review-and-send screen can show: ten send-payment failure cases and one
 * first-payment warning, each paired with a view state in Dialog.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

@Suppress("EnumNaming")
enum class DialogType {
    SEND_PAYMENT_UNRECOVERABLE_ERROR,
    SEND_PAYMENT_UNHANDLED_ERROR,
    SEND_PAYMENT_NOT_ENOUGH_FUNDS,
    SEND_PAYMENT_LIMIT_EXCEEDED,
    SEND_PAYMENT_VELOCITY_EXCEEDED,
    SEND_PAYMENT_BLACKLISTED,
    SEND_PAYMENT_RESTRICTED_TOKEN,
    SEND_PAYMENT_RESTRICTED_RECIPIENT,
    SEND_PAYMENT_TRANSACTION_PROHIBITED,
    SEND_PAYMENT_SERVICE_UNAVAILABLE,

    FIRST_PAYMENT_WARNING,
}
