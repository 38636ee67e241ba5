/*
 * Outcomes of fetching tokens; Success holds enrolled and unenrolled domain tokens as separate
 * lists, while both failure cases carry nothing.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.model.UnenrolledToken

sealed class GetTokensResult {
    data class Success(
        val enrolledTokens: List<EnrolledToken>,
        val unenrolledTokens: List<UnenrolledToken>
    ) : GetTokensResult()

    object Error : GetTokensResult()
    object HandledError : GetTokensResult()
}
