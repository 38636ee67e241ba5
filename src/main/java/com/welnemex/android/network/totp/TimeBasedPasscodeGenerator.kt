package com.welnemex.android.network.totp

import java.nio.ByteBuffer
import java.security.Key
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val ALGORITHM = "HmacSHA1"
private const val TIME_BYTE_SIZE = 8

/**
 * Implementation of a PasscodeGenerator which generates codes which are valid only during a specific time interval.
 */
class TimeBasedPasscodeGenerator {

    fun generateCode(key: String, interval: Long): String {
        // Date().time is in milliseconds, so interval must be too; 30000 gives a counter stepping
        // every 30 seconds. Zero throws ArithmeticException.
        val challenge = timeIntervalFromTime(Date().time, interval)
        // ByteBuffer defaults to big-endian, so counter 5 becomes seven zero bytes then 05.
        val challengeBytes = ByteBuffer.allocate(TIME_BYTE_SIZE).putLong(challenge).array()
        return PasscodeGenerator(createMac(key)).generateResponseCode(challengeBytes)
    }

    private fun createMac(key: String): Mac {
        val mac = Mac.getInstance(ALGORITHM)
        val secretKeySpec = createSecretKeySpec(key)
        mac.init(secretKeySpec)
        return mac
    }

    private fun createSecretKeySpec(key: String): Key {
        return SecretKeySpec(decodeKey(key), ALGORITHM)
    }

    private fun decodeKey(key: String): ByteArray {
        // The key text is Base32, not raw key bytes.
        return Base32String.decode(key)
    }

    /**
     * @param timestamp Current time in milliseconds
     * @param interval  Length of one time interval, in the same unit as `timestamp`
     * @return Number of whole intervals which have elapsed since the epoch
     */
    private fun timeIntervalFromTime(timestamp: Long, interval: Long): Long {
        return timestamp / interval
    }
}
