/*
 * Passes the given account to AcceptRequestFlowStorage.updateFundingAccount, so later steps of the
 * flow can read it from the shared storage.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.Account

class StoreFundingAccountUseCase(private val storage: AcceptRequestFlowStorage) : SuspendUseCase<Account, Unit> {
    override suspend fun run(params: Account) = storage.updateFundingAccount(params)
}
