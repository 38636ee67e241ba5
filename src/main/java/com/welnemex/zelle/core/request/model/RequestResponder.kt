/*
 * Domain view of a request's responder; every field may be null.
 */
package com.welnemex.zelle.core.request.model

import com.welnemex.zelle.core.token.model.Token

data class RequestResponder(
    val token: Token?,
    val firstName: String?,
    val lastName: String?,
    val enrolled: Boolean?
)
