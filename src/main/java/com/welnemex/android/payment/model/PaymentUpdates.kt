/*
 * Bundles the fields of a payment edit into one immutable value; comment, memo and rush address
 * are nullable because they may be absent.
 */
package com.welnemex.android.payment.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import java.math.BigDecimal

data class PaymentUpdates(
    val payeeId: PayeeId,
    val payableFromAccountId: AccountId,
    val amount: BigDecimal,
    val schedule: PaymentSchedule,
    val comment: String?,
    val memo: String?,
    val rushAddress: PayeeAddress?,
    val allowDuplicate: Boolean,
)
