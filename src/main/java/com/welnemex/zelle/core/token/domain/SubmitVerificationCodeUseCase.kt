/*
 * Sends the user's answer to the verification code for the token chosen earlier in the
 * registration flow, and returns the service's verdict. The token comes from the shared flow
 * storage and the user id from UserIdStorage. Without a selected token it throws
 * IllegalArgumentException before any network call.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.network.VerifyTokenResult
import com.welnemex.zelle.core.token.network.ZelleTokenService

class SubmitVerificationCodeUseCase(
    private val service: ZelleTokenService,
    private val userIdStorage: UserIdStorage,
    private val tokenRegistrationFlowStorage: TokenRegistrationFlowStorage,
) : SuspendUseCase<String, VerifyTokenResult> {
    override suspend fun run(params: String): VerifyTokenResult {
        val currentState = tokenRegistrationFlowStorage.getCurrentState()
        require(currentState.selectedToken != null) {
            "token must be supplied for token verification"
        }
        val userId = userIdStorage.getUserId()

        val result = service.verifyToken(
            userId = userId,
            token = currentState.selectedToken,
            answer = params
        )

        // Only a successful verification writes to the flow storage. Any other result leaves the
        // stored state as it was and is passed back to the caller.
        if (result is VerifyTokenResult.Success) {
            // Store the pending payments and requests as confirmation data
            tokenRegistrationFlowStorage.updateConfirmationData(
                pendingPayments = result.pendingPayments,
                pendingRequests = result.pendingRequests
            )
        }

        return result
    }
}
