/*
 * Checks that PasscodeGenerator, given an HMAC-SHA1 keyed with a Base32-decoded secret, turns an
 * 8-byte counter into six-digit codes. It also checks that Base32String.decode refuses a character
 * outside its alphabet.
 */
package com.welnemex.android.network.totp

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PasscodeGeneratorTest {

    // RFC 6238's SHA-1 secret "12345678901234567890", as the server hands it out: Base32
    private val secret = Base32String.decode("gezd gnbv-gy3t qojq gezdgnbvgy3tqojq")

    private fun codeAt(counter: Long): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }
        // ByteBuffer writes the counter big-endian into exactly 8 bytes.
        return PasscodeGenerator(mac).generateResponseCode(ByteBuffer.allocate(8).putLong(counter).array())
    }

    @Test
    fun codesMatchTheTotpReferenceValues() {
        // The spaces, hyphen and lower case in the encoded text must be accepted for this to
        // match.
        assertEquals("12345678901234567890", String(secret))
        // Each counter is seconds divided by a 30-second step: 59/30 = 1, 1111111109/30 =
        // 37037036, and 1234567890/30 = 41152263. Leading zeros stay in the codes.
        assertEquals("287082", codeAt(59L / 30))
        assertEquals("081804", codeAt(1111111109L / 30))
        assertEquals("005924", codeAt(1234567890L / 30))
    }

    @Test
    fun aSecretWithAForeignCharacterIsRefused() {
        // '1' is not a Base32 letter, since the alphabet is A–Z and 2–7.
        assertThrows(IllegalArgumentException::class.java) { Base32String.decode("GEZD1") }
    }
}
