package com.welnemex.conversations.common.network

/**
 * Where the conversations client keeps its JWT and time based passcode configuration; null means
 * nothing is stored yet.
 */
interface TokenStorage {
    suspend fun getJwt(): String?

    suspend fun setJwt(jwt: String, requestTimestamp: Long)

    suspend fun getTotp(): TOTPConfig?

    suspend fun setTotp(totp: TOTPConfig)
}
