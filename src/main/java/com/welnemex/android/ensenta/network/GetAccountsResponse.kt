/*
 * Outcome of loading the user's accounts: Success carries the accounts with an optional
 * endorsement message and a list of limit messages. UserBlocked is the only Error case carrying a
 * message string.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Account

sealed class GetAccountsResponse {
    data class Success(
        val accounts: List<Account>,
        val endorsementMessage: String?,
        val limitMessages: List<String>
    ) : GetAccountsResponse()

    sealed class Error : GetAccountsResponse() {
        data class UserBlocked(val message: String) : Error()
        object NotFound : Error()
        object Unknown : Error()
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
