/*
 * Builds a DeletionProcessor, which has the widest set of dependencies among these providers. It
 * pulls ten untagged instances from the Kodein container and passes them, in order, to its
 * constructor. They are the conversation service and the deletion, message, attachment, noun,
 * choose-noun, authenticated-forms, conversation, agent and agents-typing repositories. Each type
 * is captured by an anonymous TypeReference subclass, so the container sees the concrete type
 * rather than an erased one.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.DeletionProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Used as the creation function of a binding: Kodein calls invoke with a binding context, and the
 * result becomes the bound instance.
 */
internal object DeletionProcessorProvider : (NoArgBindingKodein<*>) -> DeletionProcessor {
    /**
     * The ten arguments are matched by position, so adding, removing or reordering a constructor
     * parameter requires the same change here, or a wrong repository may be passed where types
     * coincide.
     */
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): DeletionProcessor = DeletionProcessor(
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<DeletionRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<MessageRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AttachmentRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<NounRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ChooseNounRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AuthenticatedFormsRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AgentsTypingRepository>() {}), null)
    )
}
