/*
 * Lists account kinds; toDisplayTypeOrNull maps BILL_PAY and UNKNOWN to null.
 */
package com.welnemex.android.account.model

enum class AccountType {
    UNKNOWN,
    DEPOSIT,
    LINE_OF_CREDIT,
    DEBT,
    INVESTMENT,
    BILL_PAY,
}
