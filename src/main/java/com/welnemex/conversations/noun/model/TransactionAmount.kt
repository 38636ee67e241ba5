/*
 * A structured money amount, paired with an account category and a pending flag.
 */
package com.welnemex.conversations.noun.model

import java.math.BigDecimal

/**
 * BigDecimal keeps the amount exact, without binary floating-point rounding.
 */
data class TransactionAmount(
    val amount: BigDecimal,
    val accountType: AccountType,
    val pending: Boolean
) {
    enum class AccountType { DEPOSIT, DEBT_OR_LINE_OF_CREDIT, OTHER }
}
