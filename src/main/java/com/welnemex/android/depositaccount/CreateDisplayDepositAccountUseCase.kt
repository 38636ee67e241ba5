/*
 * Builds a DisplayDepositAccount from a DepositAccount. When the deposit account has an account ID
 * that GetAccountUseCase resolves, it also attaches that account's name and numbers.
 */
package com.welnemex.android.depositaccount

import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.depositaccount.model.LinkedAccountInfo

class CreateDisplayDepositAccountUseCase(
    private val getAccountUseCase: GetAccountUseCase
) {

    suspend fun run(depositAccount: DepositAccount): DisplayDepositAccount = DisplayDepositAccount(
        depositAccount,
        depositAccount.accountId?.let {
            // A null accountId or a null lookup result both leave linkedAccountInfo null.
            getAccountUseCase.run(it)?.let { account ->
                LinkedAccountInfo(account.name, account.numbers)
            }
        }
    )
}
