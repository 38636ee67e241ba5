/*
 * Adapts TokenLocalDataSource to the shared TokenStorage interface, so the conversations network
 * code can read and write the stored JWT and TOTP settings. Each method forwards one call to the
 * data source. The TOTP methods convert between TOTPConfig and TimeBasedPasscodeConfiguration by
 * copying the secret and interval across.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.conversations.common.network.TOTPConfig
import com.welnemex.conversations.common.network.TokenStorage

internal class SqliteTokenStorage(
  private val tokenLocalDataSource: TokenLocalDataSource,
) : TokenStorage {

  override suspend fun getJwt(): String? {
    return tokenLocalDataSource.jwt()
  }

  override suspend fun getTotp(): TOTPConfig? {
    val timeBasedPasscodeConfiguration = tokenLocalDataSource.timeBasedPasscodeConfiguration()
    // When no configuration is stored, this returns null rather than building an empty TOTPConfig.
    return timeBasedPasscodeConfiguration?.let {
      TOTPConfig(
        timeBasedPasscodeConfiguration.secret,
        timeBasedPasscodeConfiguration.interval,
      )
    }
  }

  override suspend fun setJwt(jwt: String, requestTimestamp: Long) {
    tokenLocalDataSource.updateJwt(jwt, requestTimestamp)
  }

  override suspend fun setTotp(totp: TOTPConfig) {
    tokenLocalDataSource.updateTimeBasedPasscodeConfiguration(
      TimeBasedPasscodeConfiguration(totp.secret, totp.interval),
    )
  }
}
