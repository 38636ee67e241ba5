/*
 * Converts transfer-class strings to and from TransferClass using exact, case-sensitive matching.
 * Any unlisted string, such as "loanPayment", becomes NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.aggtransfer.network.mappers

import com.welnemex.android.aggtransfer.model.TransferClass

internal fun String.toTransferClass(): TransferClass {
  return when (this) {
    "Normal" -> TransferClass.NORMAL
    "External" -> TransferClass.EXTERNAL
    "ExternalLoanPayment" -> TransferClass.EXTERNAL_LOAN_PAYMENT
    "Advance" -> TransferClass.ADVANCE
    "LoanPayment" -> TransferClass.LOAN_PAYMENT
    else -> TransferClass.NOT_RECOGNIZED_BY_CLIENT
  }
}

internal fun TransferClass.toNetwork(): String {
  return when (this) {
    TransferClass.NORMAL -> "Normal"
    TransferClass.ADVANCE -> "Advance"
    TransferClass.LOAN_PAYMENT -> "LoanPayment"
    TransferClass.EXTERNAL -> "External"
    TransferClass.EXTERNAL_LOAN_PAYMENT -> "ExternalLoanPayment"
    // Unlike the interactive-type mapper, the catch-all becomes an empty string rather than null,
    // so this function always returns a non-null value.
    TransferClass.NOT_RECOGNIZED_BY_CLIENT -> ""
  }
}
