/*
 * Fetches the tokens available to the current user from the token service, looking up the stored
 * user id on each run.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.core.token.network.ZelleTokenService

class GetAvailableTokensUseCase(
    private val service: ZelleTokenService,
    private val userIdStorage: UserIdStorage,
) : SuspendUseCase<Unit, GetTokensResult> {

    /**
     * Takes no input, and passes the service result back as is, success or failure.
     */
    override suspend fun run(params: Unit): GetTokensResult {
        return service.getTokens(userIdStorage.getUserId())
    }
}
