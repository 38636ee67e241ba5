/*
 * Deletes a token for the current user by passing the stored user id and the token to the token
 * service, and returns the service's result unchanged.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.DeleteTokenResult
import com.welnemex.zelle.core.token.network.ZelleTokenService

class DeleteTokenUseCase(
    private val service: ZelleTokenService,
    private val userIdStorage: UserIdStorage,
) : SuspendUseCase<Token, DeleteTokenResult> {

    /**
     * The user id is read from storage on each call, so the deletion uses whatever id is stored at
     * that moment.
     */
    override suspend fun run(params: Token): DeleteTokenResult {
        return service.deleteToken(userIdStorage.getUserId(), params)
    }
}
