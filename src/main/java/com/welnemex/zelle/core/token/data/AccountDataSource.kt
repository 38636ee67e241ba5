/*
 * Declares a suspending source that loads all accounts for a user id.
 */
package com.welnemex.zelle.core.token.data

interface AccountDataSource {
    suspend fun getAll(userId: String): GetAccountsResult
}
