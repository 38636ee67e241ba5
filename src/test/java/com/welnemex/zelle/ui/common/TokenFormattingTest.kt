/*
 * Checks that phone input is normalised to a +1 token value, that only phone tokens are
 * reformatted for display, that typed text is classified as email, phone or unknown, and that
 * amounts are grouped with two decimals.
 */
package com.welnemex.zelle.ui.common

import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.TokenSyntax
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.utils.PhoneUtil
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class TokenFormattingTest : TokenSyntax, CurrencySyntax {

    @Test
    fun phoneNumbersAreStoredWithTheCountryCode() {
        // Punctuated ten digits and eleven digits led by 1 give the same value, so a typed leading
        // 1 is not doubled.
        assertEquals("+15551234567", PhoneUtil.asTokenValue("(555) 123-4567"))
        assertEquals("+15551234567", PhoneUtil.asTokenValue("1 555 123 4567"))
    }

    @Test
    fun onlyPhoneTokensAreReformattedForDisplay() {
        // The stored +1 value is shown without the country code, grouped as (555) 123-4567.
        assertEquals("(555) 123-4567", Token(TokenType.PHONE, "+15551234567").formattedValue)
        assertEquals("a@example.com", Token(TokenType.EMAIL, "a@example.com").formattedValue)
    }

    @Test
    fun typedInputIsRecognisedAsEmailOrPhone() {
        assertEquals(TokenType.EMAIL, "ann@example.com".toTokenType())
        assertEquals(TokenType.PHONE, "555-123-4567".toTokenType())
        // Text that is neither an address nor a number gives UNKNOWN rather than failing.
        assertEquals(TokenType.UNKNOWN, "ann".toTokenType())
    }

    @Test
    fun amountsShowTwoDecimalsWithGrouping() {
        // 1234.5 gains a trailing zero and a thousands comma.
        assertEquals("1,234.50", BigDecimal("1234.5").format())
    }
}
