package com.welnemex.grip.webview

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * Handles retrieval of the time based passcode configuration.
 * Returns the local data source configuration.
 */
class GetTimeBasedPasscodeConfigurationUseCase(
    private val tokenLocalDataSource: TokenLocalDataSource
) {

    /**
     * Each call reads the data source again, and a null result is returned unchanged.
     */
    suspend fun run(): TimeBasedPasscodeConfiguration? {
        return tokenLocalDataSource.timeBasedPasscodeConfiguration()
    }
}
