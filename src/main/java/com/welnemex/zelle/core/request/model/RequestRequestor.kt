/*
 * The requestor's first and last names are required, while the token and account id may be null.
 */
package com.welnemex.zelle.core.request.model

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.Token

data class RequestRequestor(
    val token: Token?,
    val firstName: String,
    val lastName: String,
    val accountId: AccountId?
)
