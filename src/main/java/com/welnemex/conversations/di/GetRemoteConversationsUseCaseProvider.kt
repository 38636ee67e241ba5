/*
 * Builds a GetRemoteConversationsUseCase by resolving each of its dependencies from Kodein and
 * passing them straight to the constructor. The object is itself a function from
 * NoArgBindingKodein to the use case, so it can serve as the factory body of a binding. Every
 * lookup wraps an anonymous TypeReference subclass in TT. The lookups carry no tag except the two
 * coroutine contexts ("io", "ui") and the Job ("cancellation"). The lookups run in one order and
 * the constructor takes its arguments in another, so only the argument list decides which value
 * lands in which parameter.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Implementing the function type directly lets this singleton stand in wherever Kodein expects a
 * provider lambda, and each invocation builds a new use case.
 */
internal object GetRemoteConversationsUseCaseProvider : (NoArgBindingKodein<*>) -> GetRemoteConversationsUseCase {
	override fun invoke(kodein: NoArgBindingKodein<*>): GetRemoteConversationsUseCase {
		// The direct view resolves each Instance call on the spot, so a missing or mistagged
		// binding fails inside this method rather than at first use.
		val dkodein = kodein.dkodein
		// The anonymous subclass makes TypeReference's superclass type argument available at
		// runtime. TT turns it into the token Kodein matches on, and the null second argument
		// selects the untagged binding of that type.
		val service: ConversationsService = dkodein.Instance(TT(object : TypeReference<ConversationsService>() {}), null)
		val conversationRepository: ConversationRepository = dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null)
		val messageRepository: MessageRepository = dkodein.Instance(TT(object : TypeReference<MessageRepository>() {}), null)
		val agentRepository: AgentRepository = dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), null)
		val attachmentRepository: AttachmentRepository = dkodein.Instance(TT(object : TypeReference<AttachmentRepository>() {}), null)
		val attachmentProgressRepository: AttachmentProgressRepository = dkodein.Instance(TT(object : TypeReference<AttachmentProgressRepository>() {}), null)
		val agentJoinTimeRepository: AgentJoinTimeRepository = dkodein.Instance(TT(object : TypeReference<AgentJoinTimeRepository>() {}), null)
		val chooseNounRepository: ChooseNounRepository = dkodein.Instance(TT(object : TypeReference<ChooseNounRepository>() {}), null)
		val nounRepository: NounRepository = dkodein.Instance(TT(object : TypeReference<NounRepository>() {}), null)
		// Both contexts have the same type CoroutineContext, so only the tag string separates
		// them. A wrong or swapped tag would not fail to compile; it would quietly hand over the
		// other context.
		val ioContext: CoroutineContext = dkodein.Instance(TT(object : TypeReference<CoroutineContext>() {}), "io")
		val uiContext: CoroutineContext = dkodein.Instance(TT(object : TypeReference<CoroutineContext>() {}), "ui")
		val logger: Logger = dkodein.Instance(TT(object : TypeReference<Logger>() {}), null)
		// The tag must match the "cancellation" binding exactly. An untagged Job binding would not
		// be picked up here.
		val job: Job = dkodein.Instance(TT(object : TypeReference<Job>() {}), "cancellation")
		val deletionRepository: DeletionRepository = dkodein.Instance(TT(object : TypeReference<DeletionRepository>() {}), null)
		val authenticatedFormsRepository: AuthenticatedFormsRepository = dkodein.Instance(TT(object : TypeReference<AuthenticatedFormsRepository>() {}), null)
		val autoReplyDataSource: AutoReplyDataSource = dkodein.Instance(TT(object : TypeReference<AutoReplyDataSource>() {}), null)
		// Arguments are positional and do not follow the lookup order above. Deletion,
		// authenticated-forms and auto-reply sources come before the contexts. Mixing up ioContext
		// and uiContext would compile, because both are CoroutineContext.
		return GetRemoteConversationsUseCase(
			service,
			conversationRepository,
			messageRepository,
			agentRepository,
			attachmentRepository,
			attachmentProgressRepository,
			agentJoinTimeRepository,
			chooseNounRepository,
			nounRepository,
			deletionRepository,
			authenticatedFormsRepository,
			autoReplyDataSource,
			ioContext,
			uiContext,
			logger,
			job
		)
	}
}
