/*
 * Exposes objects that are bound in a Kodein container to a Dagger object graph. Each `@Provides`
 * method looks up one type in the `kodein` instance passed to the constructor, and Dagger then
 * injects the result like any other dependency. The only tagged lookup is the cancellation `Job`,
 * which needs a matching Dagger `@Named` qualifier. The Kodein bindings decide which instance is
 * returned. The module only forwards them.
 */
package com.welnemex.grip.conversations

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.Job
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * The Kodein instance given to this module must already hold bindings for every type below.
 * Otherwise the lookup fails when Dagger asks for that dependency.
 */
@Module
open class ConversationsIntegrationModule(
    override val kodein: Kodein
) : KodeinAware {

    // Resolves a binding from the Kodein container, optionally by tag
    private inline fun <reified T : Any> instanceFromKodein(tag: String? = null): T {
        // `instance()` gives a delegate. Reading `t` on the next line makes Kodein resolve the
        // binding right away, keyed on the reified type `T` and on `tag`. If no binding matches,
        // the error is thrown from this call.
        val t: T by instance(tag = tag)
        return t
    }

    @Provides
    @Named(CANCELLATION_JOB)
    fun cancellationJob(): Job = instanceFromKodein(CANCELLATION_JOB)

    /**
     * No scope annotation is used, so Dagger calls this method again for every injection. Reuse
     * depends on how the type is bound in Kodein.
     */
    @Provides
    fun createNewConversationUseCase(): CreateNewConversationUseCase = instanceFromKodein()

    @Provides
    fun sendSyncServiceCommandUseCase() : SendSyncServiceCommandUseCase = instanceFromKodein()

    @Provides
    fun markConversationAsReadUseCase(): MarkConversationAsReadUseCase = instanceFromKodein()

    @Provides
    fun archiveConversationUseCase(): ArchiveConversationUseCase = instanceFromKodein()

    @Provides
    fun syncInstitutionDetailsUseCase(): SyncInstitutionDetailsUseCase = instanceFromKodein()

    @Provides
    fun observeInstitutionDetailsUseCase(): ObserveInstitutionDetailsUseCase = instanceFromKodein()

    @Provides
    fun observeFailedAttachmentsUseCase(): ObserveFailedAttachmentsUseCase = instanceFromKodein()

    @Provides
    fun addAttachableUseCase(): AddAttachableUseCase = instanceFromKodein()

    @Provides
    fun removeAttachableUseCase(): RemoveAttachableUseCase = instanceFromKodein()

    @Provides
    fun getAttachablesUseCase(): GetAttachablesUseCase = instanceFromKodein()

    @Provides
    fun getRemoteConversationsUseCase(): GetRemoteConversationsUseCase = instanceFromKodein()

    @Provides
    fun getConversationsUseCase(): GetConversationsUseCase = instanceFromKodein()

    @Provides
    fun screenRegistry(): ScreenRegistry = instanceFromKodein()

    @Provides
    fun enqueueMessageUseCase(): EnqueueMessageUseCase = instanceFromKodein()

    @Provides
    fun syncConversationUseCase(): SyncConversationUseCase = instanceFromKodein()

    @Provides
    fun getJoinedAgentsUseCase(): GetJoinedAgentsUseCase = instanceFromKodein()

    @Provides
    fun clearCurrentUsersAttachmentFilesUseCase(): ClearCurrentUsersAttachmentFilesUseCase = instanceFromKodein()

    companion object {
        // If this value changes, both the Dagger qualifier and the Kodein tag lookup change with
        // it.
        const val CANCELLATION_JOB = "cancellation"
    }
}
