package com.welnemex.zelle.core.token.model

/**
 * Compare two unenrolled tokens to determine which should be displayed before the other
 */
class UnenrolledTokenComparator : Comparator<UnenrolledToken> {
    private val tokenComparator = TokenComparator()

    override fun compare(tokenOne: UnenrolledToken, tokenTwo: UnenrolledToken): Int {
        // Only the token decides the order; the pending payment and request counts are ignored.
        return tokenComparator.compare(tokenOne.token, tokenTwo.token)
    }
}
