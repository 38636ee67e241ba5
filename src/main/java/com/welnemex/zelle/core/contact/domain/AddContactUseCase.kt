/*
 * Adds a contact for the stored user: reads the user id, then passes it with the token and both
 * names to the contact service and returns its result unchanged; exceptions are not caught here.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.network.AddContactResult
import com.welnemex.zelle.core.contact.network.ZelleContactService

class AddContactUseCase(
    private val service: ZelleContactService,
    private val userIdStorage: UserIdStorage
) : SuspendUseCase<ContactInformation, AddContactResult> {
    override suspend fun run(params: ContactInformation): AddContactResult {
        val userId = userIdStorage.getUserId()

        return service.addContact(
            userId,
            params.token,
            params.firstName,
            params.lastName
        )
    }
}
