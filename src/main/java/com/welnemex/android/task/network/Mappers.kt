package com.welnemex.android.task.network

import com.welnemex.android.signin.model.LoginQuestionType

/**
 * Expects one of the following strings: BillPay, PrimaryAuth, OutOfBand
 */
internal fun String?.toLoginQuestionType() = when (this) {
    "BillPay" -> LoginQuestionType.BILL_PAY
    "PrimaryAuth" -> LoginQuestionType.PRIMARY_AUTH
    "OutOfBand" -> LoginQuestionType.OUT_OF_BAND
    else -> LoginQuestionType.UNKNOWN
}
