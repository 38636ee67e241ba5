/*
 * Reads the account id selected so far in the token registration flow from the storage's current
 * state, returning null whenever that state holds none.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage

class GetSelectedAccountIdUseCase(
  private val storage: TokenRegistrationFlowStorage,
) : SuspendUseCase<Unit, AccountId?> {
  override suspend fun run(params: Unit): AccountId? =
    storage.getCurrentState().selectedAccountId
}
