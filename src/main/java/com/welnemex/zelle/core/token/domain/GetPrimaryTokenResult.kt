/*
 * Outcomes of looking up the primary token: a token, an error, or an already-handled error.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.token.model.EnrolledToken

sealed class GetPrimaryTokenResult {
    data class Success(val primaryToken: EnrolledToken) : GetPrimaryTokenResult()
    object Error : GetPrimaryTokenResult()
    object HandledError : GetPrimaryTokenResult()
}
