/*
 * Account-fetch outcomes: accounts plus endorsement and limit messages, a blocked-user message, or
 * plain failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Account

sealed class GetAccountsResult {
    data class Success(val accounts: List<Account>, val endorsementMessage: String?, val limitMessages: List<String>): GetAccountsResult()
    data class UserBlocked(val message: String): GetAccountsResult()
    object Failure: GetAccountsResult()
}
