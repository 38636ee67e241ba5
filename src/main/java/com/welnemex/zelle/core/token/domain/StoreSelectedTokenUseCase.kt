/*
 * Saves the user's chosen token into the shared registration flow storage, which both verification
 * code use cases require before calling the service.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.model.Token

class StoreSelectedTokenUseCase(
    private val storage: TokenRegistrationFlowStorage,
) : SuspendUseCase<Token, Unit> {
    override suspend fun run(params: Token) {
        storage.updateToken(params)
    }
}
