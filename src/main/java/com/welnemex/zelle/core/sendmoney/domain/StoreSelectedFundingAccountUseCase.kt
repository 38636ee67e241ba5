/*
 * Records the account the user picked to fund the payment; once it is stored,
 * GetSelectedFundingAccountUseCase returns it directly without fetching accounts.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class StoreSelectedFundingAccountUseCase(
    private val storage: SendMoneyFlowStorage,
) : SuspendUseCase<Account, Unit> {
    override suspend fun run(params: Account) {
        storage.updateFundingAccount(params)
    }
}
