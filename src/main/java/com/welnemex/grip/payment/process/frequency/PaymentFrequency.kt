/*
 * The repeat options a payment can have. The controller's id mapping and the display-name mapping
 * both switch over every constant.
 */
package com.welnemex.grip.payment.process.frequency

enum class PaymentFrequency {
    ONCE,
    WEEKLY,
    EVERY_OTHER_WEEK,
    EVERY_FOUR_WEEKS,
    MONTHLY,
    TWICE_MONTHLY,
    EVERY_OTHER_MONTH,
    EVERT_THREE_MONTHS,
    EVERY_SIX_MONTHS,
    ANNUAL
}
