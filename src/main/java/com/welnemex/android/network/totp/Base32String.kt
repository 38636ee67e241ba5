package com.welnemex.android.network.totp

/**
 * Base32 of RFC 4648 (alphabet A-Z, 2-7), the encoding of shared TOTP secrets.
 */
object Base32String {

    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    private const val BITS_PER_CHAR = 5

    /**
     * Decodes [encoded], ignoring case, spaces, dashes and "=" padding: "MZXW6===" gives the bytes
     * of "foo". Throws [IllegalArgumentException] on any other character.
     */
    @JvmStatic
    fun decode(encoded: String): ByteArray {
        val chars = encoded.trim().replace("-", "").replace(" ", "").trimEnd('=').uppercase()
        val result = ByteArray(chars.length * BITS_PER_CHAR / 8)
        var buffer = 0
        var bitsLeft = 0
        var next = 0
        for (c in chars) {
            val value = ALPHABET.indexOf(c)
            if (value < 0) throw IllegalArgumentException("Illegal base32 character: $c")
            buffer = (buffer shl BITS_PER_CHAR) or value
            bitsLeft += BITS_PER_CHAR
            if (bitsLeft >= 8) {
                result[next++] = (buffer shr (bitsLeft - 8)).toByte()
                bitsLeft -= 8
                buffer = buffer and ((1 shl bitsLeft) - 1)
            }
        }
        return result
    }
}
