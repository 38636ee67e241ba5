/*
 * Fetches the current user's contacts from the contact service and sets each contact's avatarUrl
 * from the device contact with the same token value. Device contacts are read first. If that read
 * is not Success, the lookup map is empty and every avatarUrl becomes null. A service result that
 * is not Success is returned unchanged.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.network.GetUserContactsResult
import com.welnemex.zelle.core.contact.network.ZelleContactService

public class GetUserContactsUseCase(
    private val userIdStorage: UserIdStorage,
    private val userContactDataSource: ZelleContactService,
    private val getDeviceContactsUseCase: GetDeviceContactsUseCase
) : SuspendUseCase<Unit, GetUserContactsResult> {

    public override suspend fun run(params: Unit): GetUserContactsResult {
        // The device lookup runs before the service call, and its result is discarded if that call
        // does not succeed.
        val deviceAvatarsByTokenValue = getDeviceAvatarsByTokenValue()
        // Avatars come from the device contacts, matched to the user's contacts by token value.
        return when (val result = getUserContacts()) {
            is GetUserContactsResult.Success -> GetUserContactsResult.Success(
                result.contacts.map { userContact ->
                    userContact.copy(avatarUrl = deviceAvatarsByTokenValue[userContact.token.value])
                }
            )
            else -> result
        }
    }

    /**
     * associateBy keeps the last device contact for each token value. For example, if two device
     * contacts share token "a", the later one's avatarUrl wins. A matching device contact with a
     * null avatar also yields null.
     */
    private suspend fun getDeviceAvatarsByTokenValue(): Map<String, String?> {
        return when (val result = getDeviceContactsUseCase.run()) {
            is GetDeviceContactsResult.Success -> result.contacts.associateBy({ it.token.value }, { it.avatarUrl })
            else -> emptyMap()
        }
    }

    private suspend fun getUserContacts(): GetUserContactsResult {
        val userId = userIdStorage.getUserId()
        return userContactDataSource.getUserContacts(userId)
    }
}
