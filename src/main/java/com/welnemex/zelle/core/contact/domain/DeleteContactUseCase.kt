/*
 * Deletes the contact identified by a token for the stored user, reading the user id first and
 * returning the service's result unchanged.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.network.DeleteContactResult
import com.welnemex.zelle.core.contact.network.ZelleContactService
import com.welnemex.zelle.core.token.model.Token

class DeleteContactUseCase(
    private val userIdStorage: UserIdStorage,
    private val service: ZelleContactService
) : SuspendUseCase<Token, DeleteContactResult> {
    override suspend fun run(params: Token): DeleteContactResult {
        // The id is read on each call, not cached in the use case.
        val userId = userIdStorage.getUserId()

        return service.deleteContact(userId, params)
    }
}
