/*
 * Models three outcomes of fetching display accounts: success with formatted accounts, an optional
 * endorsement message and limit messages, a blocked user with a message, or failure.
 */
package com.welnemex.android.ensenta.deposit.usecase

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount

sealed class GetDisplayAccountsResult {
    data class Success(
        val displayAccounts: List<DisplayDepositAccount>,
        val endorsementMessage: String?,
        val limitMessages: List<String>
    ) : GetDisplayAccountsResult()

    data class UserBlocked(val message: String) : GetDisplayAccountsResult()

    object Failure : GetDisplayAccountsResult()
}
