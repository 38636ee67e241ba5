/*
 * Pairs a token with the account id it is enrolled to.
 */
package com.welnemex.zelle.core.token.model

import com.welnemex.zelle.core.common.model.AccountId

data class EnrolledToken(
    val token: Token,
    val accountId: AccountId,
)
