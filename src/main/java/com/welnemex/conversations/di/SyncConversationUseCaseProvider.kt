/*
 * Builds a SyncConversationUseCase from Kodein bindings in the same shape as a provider lambda. It
 * uses named top-level TypeReference subclasses, one per dependency, instead of anonymous objects.
 * Each subclass exists only to carry its type argument, and TT reads that argument to pick the
 * binding. The lookups pass a null tag, except for the "io" and "ui" coroutine contexts and the
 * "cancellation" Job. All fifteen resolved values are then handed positionally to the use case
 * constructor, in an order that differs from the lookup order.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * These classes differ only in their type argument. Lookup depends on that argument and the tag,
 * never on the class name, so two classes with the same argument are interchangeable.
 */
internal class ConversationsServiceTypeReferenceSync: TypeReference<ConversationsService>()
internal class AgentRepositoryTypeReferenceSync: TypeReference<AgentRepository>()
internal class ConversationRepositoryTypeReferenceSync: TypeReference<ConversationRepository>()
internal class MessageRepositoryTypeReferenceSync: TypeReference<MessageRepository>()
internal class AttachmentRepositoryTypeReferenceSync: TypeReference<AttachmentRepository>()
internal class AgentJoinTimeRepositoryTypeReferenceSync: TypeReference<AgentJoinTimeRepository>()
internal class ChooseNounRepositoryTypeReferenceSync: TypeReference<ChooseNounRepository>()
internal class DeletionRepositoryTypeReferenceSync: TypeReference<DeletionRepository>()
internal class AuthenticatedFormsRepositoryTypeReferenceSync: TypeReference<AuthenticatedFormsRepository>()
internal class AutoReplyDataSourceTypeReferenceSync: TypeReference<AutoReplyDataSource>()
internal class NounRepositoryTypeReferenceSync: TypeReference<NounRepository>()
internal class LoggerTypeReferenceSync: TypeReference<Logger>()
/**
 * This token and the next both capture CoroutineContext and resolve identically. Which context
 * comes back is decided by the tag passed next to them, not by the Io or Ui in the name.
 */
internal class IoCoroutineContextTypeReferenceSync: TypeReference<CoroutineContext>()
internal class UiCoroutineContextTypeReferenceSync: TypeReference<CoroutineContext>()
internal class JobTypeReferenceSync: TypeReference<Job>()

/**
 * Used as a binding factory. Each invoke repeats all fifteen lookups and constructs a fresh
 * SyncConversationUseCase.
 */
internal object SyncConversationUseCaseProvider: (NoArgBindingKodein<*>) -> SyncConversationUseCase {
	override fun invoke(kodein: NoArgBindingKodein<*>): SyncConversationUseCase {
		// The direct view resolves synchronously, so a missing binding throws from this method.
		val dkodein = kodein.dkodein
		// A new token instance is created for each call; the null tag targets the untagged
		// ConversationsService binding.
		val service: ConversationsService = dkodein.Instance(TT(ConversationsServiceTypeReferenceSync()), null)
		val agentRepository: AgentRepository = dkodein.Instance(TT(AgentRepositoryTypeReferenceSync()), null)
		val conversationRepository: ConversationRepository = dkodein.Instance(TT(ConversationRepositoryTypeReferenceSync()), null)
		val messageRepository: MessageRepository = dkodein.Instance(TT(MessageRepositoryTypeReferenceSync()), null)
		val attachmentRepository: AttachmentRepository = dkodein.Instance(TT(AttachmentRepositoryTypeReferenceSync()), null)
		val agentJoinTimeRepository: AgentJoinTimeRepository = dkodein.Instance(TT(AgentJoinTimeRepositoryTypeReferenceSync()), null)
		val chooseNounRepository: ChooseNounRepository = dkodein.Instance(TT(ChooseNounRepositoryTypeReferenceSync()), null)
		val deletionRepository: DeletionRepository = dkodein.Instance(TT(DeletionRepositoryTypeReferenceSync()), null)
		val authenticatedFormsRepository: AuthenticatedFormsRepository = dkodein.Instance(TT(AuthenticatedFormsRepositoryTypeReferenceSync()), null)
		val autoReplyDataSource: AutoReplyDataSource = dkodein.Instance(TT(AutoReplyDataSourceTypeReferenceSync()), null)
		val nounRepository: NounRepository = dkodein.Instance(TT(NounRepositoryTypeReferenceSync()), null)
		// The "io" tag alone picks this context. Using the Ui token here with "io" would still
		// return the io binding.
		val ioContext: CoroutineContext = dkodein.Instance(TT(IoCoroutineContextTypeReferenceSync()), "io")
		val uiContext: CoroutineContext = dkodein.Instance(TT(UiCoroutineContextTypeReferenceSync()), "ui")
		val logger: Logger = dkodein.Instance(TT(LoggerTypeReferenceSync()), null)
		val job: Job = dkodein.Instance(TT(JobTypeReferenceSync()), "cancellation")
		// The order here places autoReplyDataSource before authenticatedFormsRepository, unlike
		// the lookup order. Distinct parameter types make most misorderings a compile error.
		// ioContext and uiContext share CoroutineContext, so their order is checked only against
		// the constructor.
		return SyncConversationUseCase(
				service,
				agentRepository,
				conversationRepository,
				messageRepository,
				attachmentRepository,
				agentJoinTimeRepository,
				chooseNounRepository,
				deletionRepository,
				autoReplyDataSource,
				authenticatedFormsRepository,
				nounRepository,
				ioContext,
				uiContext,
				logger,
				job
		)
	}
}
