/*
 * Saves the account the user picked into the shared registration flow storage, which
 * SendVerificationCodeUseCase requires before it can request a token.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage

class StoreSelectedAccountIdUseCase(
    private val storage: TokenRegistrationFlowStorage,
) : SuspendUseCase<AccountId, Unit> {
    override suspend fun run(params: AccountId) {
        storage.updateAccountId(params)
    }
}
