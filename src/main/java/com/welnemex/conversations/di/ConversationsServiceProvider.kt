/*
 * Supplies a ConversationsService for a Kodein binding, combining the container's
 * ConversationsApi, UserDataSource and NetworkTaskRegistry.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.network.ConversationsApi
import com.welnemex.conversations.conversation.network.ConversationsService
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ConversationsServiceProvider : (NoArgBindingKodein<*>) -> ConversationsService {
    /**
     * All three dependencies resolve through untagged lookups, each from the default binding of
     * its type, and an absent binding makes resolution fail here.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): ConversationsService =
        ConversationsService(
            provider.instance<ConversationsApi>(),
            provider.instance<UserDataSource>(),
            provider.instance<NetworkTaskRegistry>()
        )
}
