package com.welnemex.android.network.totp

import javax.crypto.Mac

private const val PASSCODE_LENGTH = 6

/**
 * Turns a challenge (the moving factor) into a one-time passcode with the HOTP algorithm of
 * RFC 4226: the MAC of the challenge, dynamically truncated to 31 bits, as [PASSCODE_LENGTH]
 * decimal digits padded with leading zeros.
 */
class PasscodeGenerator(private val mac: Mac) {

    fun generateResponseCode(challenge: ByteArray): String {
        val hash = synchronized(mac) { mac.doFinal(challenge) }
        // The low four bits of the last byte pick where the four bytes of the code start.
        val offset = hash[hash.size - 1].toInt() and 0xF
        val truncated = ((hash[offset].toInt() and 0x7F) shl 24) or
            ((hash[offset + 1].toInt() and 0xFF) shl 16) or
            ((hash[offset + 2].toInt() and 0xFF) shl 8) or
            (hash[offset + 3].toInt() and 0xFF)
        val code = truncated % POWERS_OF_TEN[PASSCODE_LENGTH]
        return code.toString().padStart(PASSCODE_LENGTH, '0')
    }

    private companion object {
        val POWERS_OF_TEN = intArrayOf(1, 10, 100, 1_000, 10_000, 100_000, 1_000_000)
    }
}
