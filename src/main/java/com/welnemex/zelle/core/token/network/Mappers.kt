/*
 * Converts token data between network and domain shapes; nested NetworkToken values go through the
 * same token mapper, and the type field maps between wire strings and TokenType in both
 * directions.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.model.UnenrolledToken

internal fun NetworkToken.toDomain() = Token(
    type = type.toTokenType(),
    value = value
)

internal fun Token.toNetwork() = NetworkToken(
    type = type.toNetwork(),
    value = value
)

internal fun NetworkUnenrolledToken.toDomain() = UnenrolledToken(
    token = token.toDomain(),
    numPendingPayments = numPendingPayments,
    numPendingRequests = numPendingRequests
)

/**
 * The raw account string is wrapped in AccountId as is, with no check on its content.
 */
internal fun NetworkEnrolledToken.toDomain() = EnrolledToken(
    token = token.toDomain(),
    accountId = AccountId(accountId)
)

/**
 * Matching is exact and case-sensitive: "Phone" gives PHONE, but "phone" or "" gives UNKNOWN, so
 * an UNKNOWN sent out comes back as UNKNOWN.
 */
internal fun String.toTokenType(): TokenType = when (this) {
    "Phone" -> TokenType.PHONE
    "Email" -> TokenType.EMAIL
    else -> TokenType.UNKNOWN
}

// UNKNOWN is sent to the network as an empty string.
internal fun TokenType.toNetwork(): String = when (this) {
    TokenType.PHONE -> "Phone"
    TokenType.EMAIL -> "Email"
    TokenType.UNKNOWN -> ""
}
