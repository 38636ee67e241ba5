/*
 * Takes over the token picked earlier in the registration flow for the current user. On success,
 * it saves the returned pending payments and requests back into the flow storage for the
 * confirmation step.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.network.TakeOverTokenResult
import com.welnemex.zelle.core.token.network.ZelleTokenService

class TakeOverTokenUseCase(
    private val service: ZelleTokenService,
    private val userIdStorage: UserIdStorage,
    private val tokenRegistrationFlowStorage: TokenRegistrationFlowStorage,
) : SuspendUseCase<Unit, TakeOverTokenResult> {
    override suspend fun run(params: Unit): TakeOverTokenResult {
        val currentState = tokenRegistrationFlowStorage.getCurrentState()
        // Throws IllegalArgumentException if no token was selected earlier in the flow, before any
        // service call is made.
        val selectedToken = requireNotNull(currentState.selectedToken) {
            "token must be supplied for token takeover"
        }
        val userId = userIdStorage.getUserId()
        val takeoverResult = service.takeOverToken(
            userId,
            selectedToken,
        )
        // Failure results are returned unchanged and leave the stored flow state untouched.
        if (takeoverResult is TakeOverTokenResult.Success) {
            tokenRegistrationFlowStorage.updateConfirmationData(
                takeoverResult.pendingPayments,
                takeoverResult.pendingRequests,
            )
        }
        return takeoverResult
    }
}
