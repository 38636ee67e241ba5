/*
 * Suspending contract for the same token state as TokenDao: the JWT, the passcode configuration,
 * and timestamped normal and high-priority JWT writes.
 */
package com.welnemex.android.network.persistence

import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

interface TokenLocalDataSource {
    suspend fun jwt(): String?

    suspend fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration?

    suspend fun updateJwt(jwt: String?, requestTimestamp: Long)

    suspend fun updateHighPriorityJwt(jwt: String?, timestamp: Long)

    suspend fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?)

    suspend fun deleteJwt()
}
