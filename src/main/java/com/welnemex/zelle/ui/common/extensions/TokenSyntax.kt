/*
 * Classifies a string as an email, a phone number or unknown, and wraps it with that type in a
 * Token.
 */
package com.welnemex.zelle.ui.common.extensions

import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.utils.EmailUtil
import com.welnemex.zelle.ui.common.utils.PhoneUtil

interface TokenSyntax {
    fun String.toTokenType(): TokenType {
        // Email is checked before phone, so a string that matches both becomes EMAIL.
        return when {
            EmailUtil.isEmail(this) -> TokenType.EMAIL
            PhoneUtil.isPhoneNumber(this) -> TokenType.PHONE
            else -> TokenType.UNKNOWN
        }
    }

    fun String.toToken(): Token {
        return Token(toTokenType(), this)
    }
}
