/*
 * Resolves which account will fund the payment by trying three sources in order: the account
 * object already in flow storage, then an account among the available accounts that matches the
 * stored funding account id, then the primary account. Whichever lookup finds an account writes it
 * back to storage, so a later call returns it at the first step without another fetch. A failed
 * fetch surfaces as Error, or as HandledError when the primary-account lookup reports one.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountResult
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.token.data.GetAccountsResult

class GetSelectedFundingAccountUseCase(
    private val storage: SendMoneyFlowStorage,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    private val getPrimaryAccountUseCase: GetPrimaryAccountUseCase,
) : SuspendUseCase<Unit, GetSelectedFundingAccountUseCase.Result> {
    sealed class Result {
        data class Success(val account: Account) : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: Unit): Result {
        var fundingAccount = storage.currentState.fundingAccount
        if (fundingAccount == null) {
            val fundingAccountId = storage.currentState.fundingAccountId
            if (fundingAccountId != null) {
                when (val result = getAvailableAccountsUseCase.run()) {
                    is GetAccountsResult.Success -> {
                        // An id with no match in the fetched list leaves fundingAccount null, so
                        // the code falls through to the primary account instead of failing.
                        fundingAccount = result.accounts.firstOrNull {
                            it.id == fundingAccountId
                        }

                        if (fundingAccount != null) {
                            setFundingAccount(fundingAccount)
                        }
                    }
                    is GetAccountsResult.Error -> return Result.Error
                }
            }
        }

        if (fundingAccount == null) {
            when (val result = getPrimaryAccountUseCase.run()) {
                is GetPrimaryAccountResult.Success -> {
                    fundingAccount = result.account
                    setFundingAccount(fundingAccount)
                }
                is GetPrimaryAccountResult.Error -> return Result.Error
                is GetPrimaryAccountResult.HandledError -> return Result.HandledError
            }
        }

        // Every path that reaches this line has either assigned a non-null account or returned
        // early, so fundingAccount is smart-cast to non-null here.
        return Result.Success(fundingAccount)
    }

    private fun setFundingAccount(fundingAccount: Account) {
        storage.updateFundingAccount(fundingAccount)
    }
}
