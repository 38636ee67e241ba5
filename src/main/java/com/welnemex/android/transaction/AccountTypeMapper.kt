/*
 * Converts the account type carried on a network transaction amount into the app's domain account
 * type.
 */
package com.welnemex.android.transaction

import com.welnemex.android.account.model.AccountType
import com.welnemex.conversations.noun.model.TransactionAmount

fun TransactionAmount.AccountType.toDomain(): AccountType = when (this) {
  TransactionAmount.AccountType.DEPOSIT -> AccountType.DEPOSIT
  TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT -> AccountType.DEBT
  // OTHER has no domain match and becomes UNKNOWN.
  TransactionAmount.AccountType.OTHER -> AccountType.UNKNOWN
}
