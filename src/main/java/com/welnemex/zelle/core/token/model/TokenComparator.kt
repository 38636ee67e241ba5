package com.welnemex.zelle.core.token.model

import java.util.Locale

/**
 * Compare two tokens to determine which should be displayed before the other
 */
class TokenComparator : Comparator<Token> {
    /**
     * A negative result indicates [tokenOne] should be displayed before [tokenTwo]
     */
    override fun compare(tokenOne: Token, tokenTwo: Token): Int {
        val typePrioOne = tokenOne.type.typePriority()
        val typePrioTwo = tokenTwo.type.typePriority()

        return if (typePrioOne == typePrioTwo) {
            compareTokenValues(tokenOne.value, tokenTwo.value)
        } else {
            // Higher priority sorts first: PHONE (3) against EMAIL (2) gives 2 - 3 = -1, so the
            // phone token is shown first.
            typePrioTwo - typePrioOne
        }
    }

    /**
     * A negative result indicates [firstValue] should appear before [secondValue]
     */
    private fun compareTokenValues(
        firstValue: String,
        secondValue: String,
    ): Int {
        // Case is ignored using the default locale, so "b@x" sorts after "A@x". The order may
        // differ between device locales.
        return firstValue.lowercase(Locale.getDefault()).compareTo(secondValue.lowercase(Locale.getDefault()))
    }

    /**
     * Determines the priority of a [TokenType]. Token types with a higher priority should be
     * displayed before token types with a lower priority.
     */
    private fun TokenType.typePriority(): Int {
        // Any type other than PHONE or EMAIL, including types added later, gets the lowest
        // priority.
        return when (this) {
            TokenType.PHONE -> 3
            TokenType.EMAIL -> 2
            else -> 1
        }
    }
}
