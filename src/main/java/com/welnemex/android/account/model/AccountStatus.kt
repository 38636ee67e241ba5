/*
 * Lists the states an account can be in; UNKNOWN comes first, so its ordinal is zero.
 */
package com.welnemex.android.account.model

enum class AccountStatus {
    UNKNOWN,
    CLOSED,
    DORMANT,
    NEW,
    RESTRICTED,
    REDEEMED,
    MATURED,
    PAID_OFF,
    PAST_DUE,
    LOST,
    STOLEN,
    AUTHORIZATION_PROHIBITED,
    FROZEN,
    INTEREST_ACCRUAL_PROHIBITED,
}
