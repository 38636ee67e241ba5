package com.welnemex.zelle.core.token.model

/**
 * A Zelle token: the phone number or e-mail address a user is reached at.
 */
data class Token(
    val type: TokenType,
    val value: String,
)
