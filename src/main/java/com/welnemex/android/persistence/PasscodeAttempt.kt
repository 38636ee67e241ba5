/*
 * Holds a count of passcode attempts, with a fixed ceiling of five.
 */
package com.welnemex.android.persistence

data class PasscodeAttempt(val numberOfAttempts: Int) {
    companion object {
        const val MAX_ATTEMPTS: Int = 5
    }
}
