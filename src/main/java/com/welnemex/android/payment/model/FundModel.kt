/*
 * Two-value enum; declaration order fixes the ordinals, GOOD_FUNDS 0 and RISK 1.
 */
package com.welnemex.android.payment.model

@Suppress("unused")
enum class FundModel {

    GOOD_FUNDS, RISK
}
