package com.welnemex.android.payee.model

import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

/**
 * A payee as listed; last-paid date, amount and default pay-from account may be null.
 */
data class Payee(
    val id: PayeeId,
    val name: String,
    val lastPaidDate: Long?,
    val lastPaidAmount: BigDecimal?,
    val status: PayeeStatus,
    val payeeType: PayeeType,
    val nickname: String,
    val defaultPayFromAccount: AccountId?,
    val visibility: PayeeVisibility
)
