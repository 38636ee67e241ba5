/*
 * Token kinds; TokenComparator ranks PHONE first, then EMAIL, then UNKNOWN.
 */
package com.welnemex.zelle.core.token.model

enum class TokenType {
    PHONE,
    EMAIL,
    UNKNOWN,
}
