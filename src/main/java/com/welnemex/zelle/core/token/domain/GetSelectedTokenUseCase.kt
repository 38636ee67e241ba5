/*
 * Reads the token chosen in the token registration flow from the storage's current state,
 * returning null whenever that state holds none.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.model.Token

class GetSelectedTokenUseCase(
  private val storage: TokenRegistrationFlowStorage,
) : SuspendUseCase<Unit, Token?> {
  override suspend fun run(params: Unit): Token? = storage.getCurrentState().selectedToken
}
