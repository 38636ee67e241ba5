/*
 * Outcomes of creating a token, one object per case; only InvalidToken carries data, the Token
 * concerned.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.token.model.Token

sealed class CreateTokenResult {
    object Success : CreateTokenResult()
    data class InvalidToken(val token: Token) : CreateTokenResult()
    object Error : CreateTokenResult()
    object HandledError : CreateTokenResult()
}
