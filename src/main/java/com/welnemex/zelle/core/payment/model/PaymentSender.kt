package com.welnemex.zelle.core.payment.model

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.Token

/**
 * @property firstName Sender first name.
 * @property lastName Sender last name.
 */
data class PaymentSender(
    val token: Token?,
    val firstName: String,
    val lastName: String,
    val accountId: AccountId?,
)
