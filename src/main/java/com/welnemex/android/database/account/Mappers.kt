/*
 * Converts the account aggregation status, account status and account type enums to and from the
 * integer codes stored in database columns. Each enum has a toDatabaseValue writer and a matching
 * Int? reader, and the two must use the same numbers so that a code written by one reads back as
 * the same constant through the other. The readers map null and any unrecognised number to a
 * fallback constant instead of failing.
 */
package com.welnemex.android.database.account

import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType

/**
 * The when has no else branch, so it must cover every constant; adding a constant to the enum
 * fails to compile until it is given a code here and a matching branch in the reader.
 */
fun AccountAggregationStatus.toDatabaseValue() = when (this) {
    AccountAggregationStatus.NORMAL -> 0
    AccountAggregationStatus.NEEDS_FIXED -> 1
    AccountAggregationStatus.FAILURE -> 2
    AccountAggregationStatus.NEEDS_FIXED_OUTSIDE_APP -> 3
}

/**
 * Null and unknown codes both read as NORMAL; for example, a stored 7 or a null column yields
 * NORMAL.
 */
fun Int?.toAccountAggregationStatus() = when (this) {
    0 -> AccountAggregationStatus.NORMAL
    1 -> AccountAggregationStatus.NEEDS_FIXED
    2 -> AccountAggregationStatus.FAILURE
    3 -> AccountAggregationStatus.NEEDS_FIXED_OUTSIDE_APP
    else -> AccountAggregationStatus.NORMAL
}

fun AccountStatus.toDatabaseValue() = when (this) {
    AccountStatus.UNKNOWN -> 0
    AccountStatus.CLOSED -> 1
    AccountStatus.DORMANT -> 2
    AccountStatus.NEW -> 3
    AccountStatus.RESTRICTED -> 4
    AccountStatus.REDEEMED -> 5
    AccountStatus.MATURED -> 6
    AccountStatus.PAID_OFF -> 7
    AccountStatus.PAST_DUE -> 8
    AccountStatus.LOST -> 9
    AccountStatus.STOLEN -> 10
    AccountStatus.AUTHORIZATION_PROHIBITED -> 11
    AccountStatus.FROZEN -> 12
    AccountStatus.INTEREST_ACCRUAL_PROHIBITED -> 13
}

/**
 * Codes 0 to 13 mirror toDatabaseValue; null, negative values and 14 or above fall back to
 * UNKNOWN, the same constant that code 0 reads as.
 */
fun Int?.toAccountStatus() = when (this) {
    0 -> AccountStatus.UNKNOWN
    1 -> AccountStatus.CLOSED
    2 -> AccountStatus.DORMANT
    3 -> AccountStatus.NEW
    4 -> AccountStatus.RESTRICTED
    5 -> AccountStatus.REDEEMED
    6 -> AccountStatus.MATURED
    7 -> AccountStatus.PAID_OFF
    8 -> AccountStatus.PAST_DUE
    9 -> AccountStatus.LOST
    10 -> AccountStatus.STOLEN
    11 -> AccountStatus.AUTHORIZATION_PROHIBITED
    12 -> AccountStatus.FROZEN
    13 -> AccountStatus.INTEREST_ACCRUAL_PROHIBITED
    else -> AccountStatus.UNKNOWN
}

fun AccountType.toDatabaseValue() = when (this) {
    AccountType.UNKNOWN -> 0
    AccountType.DEPOSIT -> 1
    AccountType.LINE_OF_CREDIT -> 2
    AccountType.DEBT -> 3
    AccountType.INVESTMENT -> 4
    AccountType.BILL_PAY -> 5
}

/**
 * A null column value or a code outside 0 to 5 reads as UNKNOWN, so a stored 9 is
 * indistinguishable from a stored 0 once read.
 */
fun Int?.toAccountType() = when (this) {
    0 -> AccountType.UNKNOWN
    1 -> AccountType.DEPOSIT
    2 -> AccountType.LINE_OF_CREDIT
    3 -> AccountType.DEBT
    4 -> AccountType.INVESTMENT
    5 -> AccountType.BILL_PAY
    else -> AccountType.UNKNOWN
}
