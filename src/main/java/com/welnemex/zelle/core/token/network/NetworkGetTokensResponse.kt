/*
 * Wire response holding enrolled and unenrolled tokens as separate lists.
 */
package com.welnemex.zelle.core.token.network

internal data class NetworkGetTokensResponse(
    val enrolledTokens: List<NetworkEnrolledToken>,
    val unenrolledTokens: List<NetworkUnenrolledToken>
)
