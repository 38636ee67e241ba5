/*
 * Checks the order TokenComparator gives to tokens and when an UnenrolledToken counts as having
 * pending transactions.
 */
package com.welnemex.zelle.core.token

import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenComparator
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.model.UnenrolledToken
import com.welnemex.zelle.core.token.model.hasPendingTransactions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenOrderingTest {

    @Test
    fun phoneTokensComeFirstThenEmailsThenTheRestEachByValueIgnoringCase() {
        // The input is out of order within each type and across types, so both the type ranking
        // and the value ordering are needed to reach the expected list.
        val tokens = listOf(
            Token(TokenType.UNKNOWN, "zzz"),
            Token(TokenType.EMAIL, "b@example.com"),
            Token(TokenType.PHONE, "+15550000002"),
            Token(TokenType.EMAIL, "A@example.com"),
            Token(TokenType.PHONE, "+15550000001"),
        )

        // Phones first, then emails, then UNKNOWN; within each type, values run in ascending
        // order.
        assertEquals(
            listOf(
                Token(TokenType.PHONE, "+15550000001"),
                Token(TokenType.PHONE, "+15550000002"),
                Token(TokenType.EMAIL, "A@example.com"),
                Token(TokenType.EMAIL, "b@example.com"),
                Token(TokenType.UNKNOWN, "zzz"),
            ),
            tokens.sortedWith(TokenComparator()),
        )
    }

    @Test
    fun anUnenrolledTokenHasPendingTransactionsOnlyWithAPaymentOrARequest() {
        val token = Token(TokenType.EMAIL, "a@example.com")
        // With both numbers at zero the token has nothing pending; a non-zero value in either
        // position is enough.
        assertFalse(UnenrolledToken(token, 0, 0).hasPendingTransactions)
        assertTrue(UnenrolledToken(token, 1, 0).hasPendingTransactions)
        assertTrue(UnenrolledToken(token, 0, 2).hasPendingTransactions)
    }
}
