/*
 * Exposes the token DAO as suspend functions for coroutine callers, forwarding each call and its
 * result unchanged. Nothing here switches dispatcher, so the database work runs on whichever
 * context the caller uses.
 */
package com.welnemex.android.database.network

import com.welnemex.android.network.persistence.TokenDao
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * A TokenLocalDataSource backed by a TokenDao.
 */
class SqliteTokenLocalDataSource(private val tokenDao: TokenDao) : TokenLocalDataSource {

    override suspend fun jwt(): String? = tokenDao.jwt()

    override suspend fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? = tokenDao.timeBasedPasscodeConfiguration()

    /**
     * The timestamp is passed through for the DAO to compare against earlier writes.
     */
    override suspend fun updateJwt(jwt: String?, requestTimestamp: Long) = tokenDao.updateJwt(jwt, requestTimestamp)

    override suspend fun updateHighPriorityJwt(jwt: String?, timestamp: Long) = tokenDao.updateHighPriorityJwt(jwt, timestamp)

    override suspend fun deleteJwt() = tokenDao.deleteJwt()

    override suspend fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?) = tokenDao.updateTimeBasedPasscodeConfiguration(configuration)
}
