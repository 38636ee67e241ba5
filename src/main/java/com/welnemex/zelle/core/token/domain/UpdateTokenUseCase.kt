/*
 * Updates a token and its account link for the current user by passing the given token and account
 * id, plus the stored user id, to the token service, and returns its result unchanged.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.UpdateTokenResult
import com.welnemex.zelle.core.token.network.ZelleTokenService

class UpdateTokenUseCase(
    private val service: ZelleTokenService,
    private val userIdStorage: UserIdStorage,
) : SuspendUseCase<UpdateTokenUseCase.Params, UpdateTokenResult> {
    data class Params(
        val token: Token,
        val accountId: AccountId,
    )
    override suspend fun run(params: Params): UpdateTokenResult {
        /**
         * Destructures by position: token first, then accountId, matching the property order in
         * Params.
         */
        val (token, accountId) = params
        return service.updateToken(
            userId = userIdStorage.getUserId(),
            token = token,
            accountId = accountId,
        )
    }
}
