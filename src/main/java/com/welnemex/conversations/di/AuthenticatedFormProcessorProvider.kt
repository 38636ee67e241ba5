/*
 * Builds an AuthenticatedFormProcessor from the Kodein container. Each of its five collaborators
 * is fetched by type with no tag and passed to the constructor in order. The collaborators are the
 * forms, conversation, agent and agents-typing repositories plus the conversation service. Each
 * lookup uses an anonymous TypeReference subclass, so the requested type keeps its full generic
 * form at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * As a function from NoArgBindingKodein to the processor, this object can be handed to a Kodein
 * binding as its creation block.
 */
internal object AuthenticatedFormProcessorProvider : (NoArgBindingKodein<*>) -> AuthenticatedFormProcessor {
    /**
     * Arguments are positional, so their order must match the processor's constructor; a null tag
     * selects the untagged binding of each type.
     */
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): AuthenticatedFormProcessor = AuthenticatedFormProcessor(
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AuthenticatedFormsRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AgentsTypingRepository>() {}), null)
    )
}
