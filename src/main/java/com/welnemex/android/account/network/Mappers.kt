/*
 * Converts the aggregation status, account status and account type values to and from the exact
 * strings the API uses. Case and spacing must match exactly, and each constant's string maps back
 * to that same constant. The toApiValue mappings have no else branch, so a new constant must be
 * given a string before it compiles. The reverse mappings accept null and fall back to a default
 * for null or unmatched text.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountAggregationStatus.*
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountStatus.*
import com.welnemex.android.account.model.AccountType

internal fun AccountAggregationStatus.toApiValue(): String = when (this) {
    NORMAL -> "Normal"
    NEEDS_FIXED -> "Needs User Intervention"
    NEEDS_FIXED_OUTSIDE_APP -> "Needs User Intervention Outside of App"
    FAILURE -> "Failure"
}

/**
 * Null or unmatched text falls back to NORMAL, so a lower-case "normal" reads as a healthy status.
 */
internal fun String?.toAccountAggregationStatus(): AccountAggregationStatus = when (this) {
    "Normal" -> NORMAL
    "Needs User Intervention" -> NEEDS_FIXED
    "Needs User Intervention Outside of App" -> NEEDS_FIXED_OUTSIDE_APP
    "Failure" -> FAILURE
    else -> NORMAL
}

internal fun AccountStatus.toApiValue(): String = when (this) {
    UNKNOWN -> "Unknown"
    CLOSED -> "Closed"
    DORMANT -> "Dormant"
    NEW -> "New"
    RESTRICTED -> "Restricted"
    REDEEMED -> "Redeemed"
    MATURED -> "Matured"
    PAID_OFF -> "Paid off"
    PAST_DUE -> "Past due"
    LOST -> "Lost"
    STOLEN -> "Stolen"
    AUTHORIZATION_PROHIBITED -> "Authorization prohibited"
    FROZEN -> "Frozen"
    INTEREST_ACCRUAL_PROHIBITED -> "Interest accrual prohibited"
}

/**
 * Unmatched or null text becomes UNKNOWN, the same result as the literal "Unknown".
 */
internal fun String?.toAccountStatus(): AccountStatus = when (this) {
    "Unknown" -> UNKNOWN
    "Closed" -> CLOSED
    "Dormant" -> DORMANT
    "New" -> NEW
    "Restricted" -> RESTRICTED
    "Redeemed" -> REDEEMED
    "Matured" -> MATURED
    "Paid off" -> PAID_OFF
    "Past due" -> PAST_DUE
    "Lost" -> LOST
    "Stolen" -> STOLEN
    "Authorization prohibited" -> AUTHORIZATION_PROHIBITED
    "Frozen" -> FROZEN
    "Interest accrual prohibited" -> INTEREST_ACCRUAL_PROHIBITED
    else -> UNKNOWN
}

/**
 * AccountType constants are qualified because AccountStatus.* is star-imported and also defines
 * UNKNOWN.
 */
internal fun AccountType.toApiValue(): String = when (this) {
    AccountType.UNKNOWN -> "Unknown"
    AccountType.DEPOSIT -> "Deposit"
    AccountType.INVESTMENT -> "Investment"
    AccountType.DEBT -> "Debt"
    AccountType.BILL_PAY -> "Bill Pay"
    AccountType.LINE_OF_CREDIT -> "Line of Credit"
}

internal fun String?.toAccountType(): AccountType = when (this) {
    "Unknown" -> AccountType.UNKNOWN
    "Deposit" -> AccountType.DEPOSIT
    "Investment" -> AccountType.INVESTMENT
    "Debt" -> AccountType.DEBT
    "Bill Pay" -> AccountType.BILL_PAY
    "Line of Credit" -> AccountType.LINE_OF_CREDIT
    else -> AccountType.UNKNOWN
}
