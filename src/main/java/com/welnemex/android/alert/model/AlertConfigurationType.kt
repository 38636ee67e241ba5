/*
 * Lists alert kinds for balance, transactions and deposits, plus NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.alert.model

enum class AlertConfigurationType {
  ACCOUNT_BALANCE_LOW, ACCOUNT_BALANCE_HIGH, TRANSACTION_CREDIT, TRANSACTION_DEBIT, DEPOSIT,
  NOT_RECOGNIZED_BY_CLIENT
}
