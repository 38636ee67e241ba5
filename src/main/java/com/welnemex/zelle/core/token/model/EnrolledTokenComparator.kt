package com.welnemex.zelle.core.token.model

/**
 * Compare two enrolled tokens to determine which should be displayed before the other
 */
class EnrolledTokenComparator : Comparator<EnrolledToken> {
    private val tokenComparator = TokenComparator()

    override fun compare(tokenOne: EnrolledToken, tokenTwo: EnrolledToken): Int {
        // Only the token decides the order; the account id is ignored, so entries with equal
        // tokens compare as 0.
        return tokenComparator.compare(tokenOne.token, tokenTwo.token)
    }
}
