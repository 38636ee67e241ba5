package com.welnemex.grip.webview

import com.welnemex.android.network.persistence.TokenLocalDataSource

/**
 * Handles retrieval of the jwt.
 * Returns the local data source jwt token.
 */
class GetJwtUseCase(
    private val tokenLocalDataSource: TokenLocalDataSource
) {

    /**
     * A null from the data source is returned unchanged.
     */
    suspend fun run(): String? {
        return tokenLocalDataSource.jwt()
    }
}
