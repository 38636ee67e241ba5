package com.welnemex.android.account.model

/**
 * Grouped account types used for display.
 * [AccountType.BILL_PAY] and [AccountType.UNKNOWN] accounts have no [DisplayAccountType],
 * so mapping them returns null.
 */
enum class DisplayAccountType {
    CASH,
    CREDIT,
    BORROWED,
    INVESTMENTS,
}

/**
 * The when has no else branch, so every AccountType must be listed; the result type is
 * DisplayAccountType?.
 */
fun AccountType.toDisplayTypeOrNull() =
    when(this) {
        AccountType.DEPOSIT -> DisplayAccountType.CASH
        AccountType.LINE_OF_CREDIT -> DisplayAccountType.CREDIT
        AccountType.DEBT -> DisplayAccountType.BORROWED
        AccountType.INVESTMENT -> DisplayAccountType.INVESTMENTS
        AccountType.BILL_PAY -> null
        AccountType.UNKNOWN -> null
    }
