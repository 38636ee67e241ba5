/*
 * Asks the token service to create a token for the current user, using the token and account
 * chosen earlier in the registration flow. Both choices are read from the shared flow storage, so
 * the store use cases must run first. If either is missing, an IllegalArgumentException is thrown
 * before any network call.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.network.CreateTokenResult
import com.welnemex.zelle.core.token.network.ZelleTokenService

class SendVerificationCodeUseCase(
    private val service: ZelleTokenService,
    private val userIdStorage: UserIdStorage,
    private val tokenRegistrationFlowStorage: TokenRegistrationFlowStorage,
) : SuspendUseCase<Unit, CreateTokenResult> {
    override suspend fun run(params: Unit): CreateTokenResult {
        val currentState = tokenRegistrationFlowStorage.getCurrentState()

        require(currentState.selectedToken != null) {
            "token must be supplied to send verification code"
        }

        val accountId = currentState.selectedAccountId
        require(accountId != null) {
            "account must be supplied to send verification code"
        }

        val userId = userIdStorage.getUserId()

        // The service result is returned unchanged, and nothing is written back to the flow
        // storage.
        return service.createToken(
            userId = userId,
            token = currentState.selectedToken,
            accountId = accountId
        )
    }
}
