/*
 * Creates an AuthenticatedFormSubmissionProcessor by resolving three untagged dependencies from
 * the Kodein container: the forms repository, the conversation repository and the conversation
 * service. Each is requested through an anonymous TypeReference subclass and passed to the
 * constructor in the order listed.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Shaped as a function type, this object can be used directly as the creation block of a
 * no-argument binding.
 */
internal object AuthenticatedFormSubmissionProcessorProvider : (NoArgBindingKodein<*>) -> AuthenticatedFormSubmissionProcessor {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): AuthenticatedFormSubmissionProcessor = AuthenticatedFormSubmissionProcessor(
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AuthenticatedFormsRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null)
    )
}
