/*
 * Blocking contract for the stored JWT and the time-based passcode configuration. It has two JWT
 * update paths, each taking a timestamp, and TokenLocalDataSource mirrors its members as suspend
 * functions.
 */
package com.welnemex.android.network.persistence

import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

@Deprecated(
    message = "This DAO will be replaced with Room, do not use TokenDao directly in the " +
        "use cases, instead use the abstraction TokenLocalDataSource",
    replaceWith = ReplaceWith("TokenLocalDataSource")
)
interface TokenDao {
    fun jwt(): String?
    fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration?

    fun deleteJwt()
    /**
     * Takes a timestamp like updateJwt, but the two are separate entry points, so implementations
     * can treat high-priority writes differently.
     */
    fun updateHighPriorityJwt(jwt: String?, timestamp: Long)
    fun updateJwt(jwt: String?, requestTimestamp: Long)
    fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?)
}
