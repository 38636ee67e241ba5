/*
 * Registers use-case factories in a Kodein dependency container, so callers can ask for a use case
 * by type and get a fresh object each time. Four bindings build their use case inline, filling
 * constructor parameters by position. Those arguments are matched either by type alone or by type
 * plus the "io", "ui" or "cancellation" tags. The remaining bindings hand construction to provider
 * functions that receive the binding's lookup context. The module does nothing until a container
 * imports it, and that container must also bind every dependency these constructors ask for.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.author.usecase.LoadAgentDetailsUseCase
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.GetOrDownloadAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Each call returns a new module object; the name string labels it inside the container that
 * imports it.
 */
fun coreUseCaseModule() = Kodein.Module("ConversationsCoreUseCase") {
    // A provider binding runs its block on every retrieval, so each caller gets a separate
    // GetAgentsTypingUseCase and no state carries between callers through this binding.
    bind<GetAgentsTypingUseCase>() with provider {
        // Arguments are positional. An untagged instance() is resolved by the type inferred from
        // the matching constructor parameter, and a tagged one by tag plus type. If constructor
        // parameters are reordered, this list must follow, or lookup fails or picks the wrong
        // binding. A missing binding shows up only when the use case is retrieved, not when the
        // module is declared.
        GetAgentsTypingUseCase(
            instance(), instance(), instance(), instance("io"), instance("ui"), instance()
        )
    }

    bind<GetJoinedAgentsUseCase>() with provider {
        // Same pattern with one fewer untagged dependency ahead of the "io" and "ui" tagged ones.
        GetJoinedAgentsUseCase(instance(), instance(), instance("io"), instance("ui"), instance())
    }

    bind<ArchiveConversationUseCase>() with provider {
        // The "cancellation" tag is a third tagged lookup, so the container needs a binding with
        // that tag and the fifth parameter's type.
        ArchiveConversationUseCase(
            instance(), instance("io"), instance("ui"), instance(), instance("cancellation")
        )
    }

    bind<GetConversationUseCase>() with provider {
        // The argument shape matches the archive use case, so both rely on the same set of
        // container bindings.
        GetConversationUseCase(
            instance(), instance("io"), instance("ui"), instance(), instance("cancellation")
        )
    }

    // The use cases below are built by their providers, each resolving its constructor
    // arguments from this container on every lookup.
    bind<CreateNewConversationUseCase>() with provider { CreateNewConversationUseCaseProvider(this) }
    // Passing this hands the provider lambda's receiver to the function, giving it the same
    // instance() lookups used above. Its result must be assignable to the bound type.
    bind<GetConversationsUseCase>() with provider { GetConversationsUseCaseProvider(this) }
    bind<GetRemoteConversationsUseCase>() with provider { GetRemoteConversationsUseCaseProvider(this) }
    bind<SyncConversationUseCase>() with provider { SyncConversationUseCaseProvider(this) }
    bind<SyncConversationWhileConnectedToWebsocketUseCase>() with provider { SyncConversationWhileConnectedToWebsocketUseCaseProvider(this) }
    bind<MarkConversationAsReadUseCase>() with provider { MarkConversationAsReadUseCaseProvider(this) }
    bind<SaveDraftUseCase>() with provider { SaveDraftUseCaseProvider(this) }
    bind<NotifyUserTypingUseCase>() with provider { NotifyUserTypingUseCaseProvider(this) }
    bind<EnqueueMessageUseCase>() with provider { EnqueueMessageUseCaseProvider(this) }
    bind<SendSyncServiceCommandUseCase>() with provider { SendSyncServiceCommandUseCaseProvider(this) }
    bind<SyncInstitutionDetailsUseCase>() with provider { SyncInstitutionDetailsUseCaseProvider(this) }
    bind<ObserveInstitutionDetailsUseCase>() with provider { ObserveInstitutionDetailsUseCaseProvider(this) }
    bind<LoadAgentDetailsUseCase>() with provider { LoadAgentDetailsUseCaseProvider(this) }
    // Attachable bindings follow; they are separate from the attachment bindings below and come
    // from a different package.
    bind<AddAttachableUseCase>() with provider { AddAttachableUseCaseProvider(this) }
    bind<RemoveAttachableUseCase>() with provider { RemoveAttachableUseCaseProvider(this) }
    bind<GetAttachablesUseCase>() with provider { GetAttachablesUseCaseProvider(this) }
    bind<AddCurrentAttachablesToConversationUseCase>() with provider { AddCurrentAttachablesToConversationUseCaseProvider(this) }
    // Attachment use cases begin here, each also rebuilt on every retrieval.
    bind<ObserveFailedAttachmentsUseCase>() with provider { ObserveFailedAttachmentsUseCaseProvider(this) }
    bind<ClearCurrentUsersAttachmentFilesUseCase>() with provider { ClearCurrentUsersAttachmentFilesUseCaseProvider(this) }
    bind<DownloadAttachmentUseCase>() with provider { DownloadAttachmentUseCaseProvider(this) }
    bind<GetAttachmentFileUseCase>() with provider { GetAttachmentFileUseCaseProvider(this) }
    bind<GetOrDownloadAttachmentFileUseCase>() with provider { GetOrDownloadAttachmentFileUseCaseProvider(this) }
    bind<RetryAttachmentUploadUseCase>() with provider { RetryAttachmentUploadUseCaseProvider(this) }
    bind<ValidateAttachmentFilesUseCase>() with provider { ValidateAttachmentFilesUseCaseProvider(this) }
    // Adding a use case needs both its import and a binding line here; without the binding,
    // lookups for it fail at runtime.
    bind<LoadAuthenticatedFormUrlFromConversationUseCase>() with provider { LoadAuthenticatedFormUrlFromConversationUseCaseProvider(this) }
}
