/*
 * An immutable snapshot of one request-money flow. Every field is nullable because the steps fill
 * it in separately, and the storage replaces the whole snapshot through copy.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.token.model.EnrolledToken
import java.math.BigDecimal

data class RequestMoneyFlowState(
	val contact: Contact?,
	val amount: BigDecimal?,
	val accountId: AccountId?,
	val token: EnrolledToken?,
	val note: String?,
	val requestConfirmationId: RequestId?,
)
