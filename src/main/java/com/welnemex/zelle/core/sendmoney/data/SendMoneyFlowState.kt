/*
 * Immutable snapshot of a send-money flow; every field is nullable so it can start empty and fill
 * in, and fundingAccountId may be present without fundingAccount.
 */
package com.welnemex.zelle.core.sendmoney.data

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import java.math.BigDecimal

data class SendMoneyFlowState(
    val contact: Contact?,
    val amount: BigDecimal?,
    val fundingAccountId: AccountId?,
    val fundingAccount: Account?,
    val note: String?,
    val paymentConfirmationId: PaymentId?,
)
