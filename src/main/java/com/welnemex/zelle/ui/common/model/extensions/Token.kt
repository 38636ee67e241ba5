/*
 * Gives each token a display string: phone tokens go through PhoneUtil formatting, while email and
 * unknown tokens show their stored value unchanged.
 */
package com.welnemex.zelle.ui.common.model.extensions

import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.utils.PhoneUtil

val Token.formattedValue: String
    get() {
        return when(type) {
            TokenType.PHONE -> PhoneUtil.asFormattedValue(value)
            TokenType.EMAIL -> value
            TokenType.UNKNOWN -> value
        }
    }
