/*
 * Assembles a NotifyUserTypingUseCase from sixteen dependencies resolved out of the Kodein binding
 * context. Each one is first fetched into a local, then all are passed positionally to the
 * constructor. So the fetch order is free, while the argument order is fixed. The object doubles
 * as a function from the binding context to the use case.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Scheduler

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object NotifyUserTypingUseCaseProvider :
    (NoArgBindingKodein<*>) -> NotifyUserTypingUseCase {
    override fun invoke(factory: NoArgBindingKodein<*>): NotifyUserTypingUseCase {
        val service = factory.instance<ConversationService>()
        val conversationRepository = factory.instance<ConversationRepository>()
        val messageRepository = factory.instance<MessageRepository>()
        val attachmentRepository = factory.instance<AttachmentRepository>()
        val nounRepository = factory.instance<NounRepository>()
        val chooseNounRepository = factory.instance<ChooseNounRepository>()
        val userRepository = factory.instance<UserRepository>()
        val deletionRepository = factory.instance<DeletionRepository>()
        val autoReplyDataSource = factory.instance<AutoReplyDataSource>()
        val authenticatedFormsRepository = factory.instance<AuthenticatedFormsRepository>()
        // Scheduler and CoroutineContext bindings are told apart by tag. "io" names one binding
        // per type, so the io Scheduler and the io CoroutineContext further down are separate
        // lookups.
        val computationScheduler = factory.instance<Scheduler>("computation")
        val ioScheduler = factory.instance<Scheduler>("io")
        val ioContext = factory.instance<CoroutineContext>("io")
        val uiContext = factory.instance<CoroutineContext>("ui")
        val log = factory.instance<Logger>()
        val cancellationJob = factory.instance<Job>("cancellation")
        // The argument order differs from the fetch order above: the deletion, authenticated-forms
        // and auto-reply sources come before the user repository. The Scheduler pair and the
        // CoroutineContext pair each share a type, so reordering within a pair compiles but hands
        // the wrong one to the use case.
        return NotifyUserTypingUseCase(
            service,
            conversationRepository,
            messageRepository,
            attachmentRepository,
            nounRepository,
            chooseNounRepository,
            deletionRepository,
            authenticatedFormsRepository,
            autoReplyDataSource,
            userRepository,
            computationScheduler,
            ioScheduler,
            ioContext,
            uiContext,
            log,
            cancellationJob
        )
    }
}
