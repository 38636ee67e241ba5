/*
 * Looks up a single contact by token through a one-element search list, then maps the search
 * outcome onto this use case's own Result.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.network.SearchZelleContactsResult
import com.welnemex.zelle.core.contact.network.ZelleContactService
import com.welnemex.zelle.core.token.model.Token

class GetContactUseCase(
    private val userIdStorage: UserIdStorage,
    private val service: ZelleContactService
) : SuspendUseCase<Token, GetContactUseCase.Result> {
    /**
     * Missing means the search succeeded but returned no contact; Error and HandledError mirror
     * the service's failures.
     */
    sealed class Result {
        data class Success(val contact: Contact) : Result()
        object Missing : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: Token): Result {
        val userId = userIdStorage.getUserId()
        val result = service.searchZelleContacts(userId, listOf(params))

        // Only the first returned contact is used: for example, two matches yield Success with the
        // first, and an empty list yields Missing.
        return when (result) {
            is SearchZelleContactsResult.Success -> result.contacts
                .firstOrNull()
                ?.let { Result.Success(it) }
                ?: Result.Missing
            is SearchZelleContactsResult.Error -> Result.Error
            is SearchZelleContactsResult.HandledError -> Result.HandledError
        }
    }
}
