package com.welnemex.zelle.core.payment.model

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.Token

/**
 * @property firstName Recipient first name.
 * @property lastName Recipient last name.
 */
data class PaymentRecipient(
    val token: Token?,
    val firstName: String?,
    val lastName: String?,
    val accountId: AccountId?,
    val enrolled: Boolean?,
)
