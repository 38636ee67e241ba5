/*
 * Runs the account-fetching use case and maps each of its outcomes one to one onto a display
 * result. On success every account becomes a DisplayDepositAccount with a combined label and a
 * currency-formatted balance, while the endorsement and limit messages pass through unchanged.
 */
package com.welnemex.android.ensenta.deposit.usecase

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount
import com.welnemex.android.ensenta.usecase.GetAccountsResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.formatAsCurrency

class GetDisplayAccountsSingleUseCase(
    private val getAccountsUseCase: SingleUseCase<Unit, GetAccountsResult>,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, GetDisplayAccountsResult>(dispatchers) {
    override suspend fun run(params: Unit): GetDisplayAccountsResult =
        when (val result = getAccountsUseCase.run(Unit)) {
            is GetAccountsResult.Success -> GetDisplayAccountsResult.Success(
                getDisplayAccountsFromResult(result),
                result.endorsementMessage,
                result.limitMessages
            )
            is GetAccountsResult.UserBlocked -> GetDisplayAccountsResult.UserBlocked(result.message)
            GetAccountsResult.Failure -> GetDisplayAccountsResult.Failure
        }

    /**
     * Keeps the fetched order and each account's index.
     */
    private fun getDisplayAccountsFromResult(result: GetAccountsResult.Success) =
        result.accounts.map {
            DisplayDepositAccount(
                it.id,
                "${it.name} (${it.maskedAccountNumber})",
                it.balance.formatAsCurrency(),
                it.index
            )
        }
}
