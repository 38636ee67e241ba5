/*
 * Builds the Kodein dependency module that makes the conversation screen's view-model factory
 * available for injection. The factory is bound with a provider, so each retrieval runs the lambda
 * again and builds a new factory. The lambda gathers twenty-two use cases from the container
 * through instance lookups. Those use cases must be bound in other modules imported into the same
 * container. Any missing binding fails only when the factory is first requested, not when this
 * module is created.
 */
package com.welnemex.conversations.conversation

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase
import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Returns a new, unnamed module each time it is called, so importing its result twice into one
 * container would bind the same type twice.
 */
fun conversationFragmentModule() : Kodein.Module =
    Kodein.Module(init = { bind<ConversationViewModelFactory>() with provider {
        // The arguments are passed by position, so their order must follow the factory
        // constructor's parameter order, and adding a use case means changing both places. The
        // instance lookups run lazily, inside the provider at retrieval time, so declaring this
        // module needs none of the use-case bindings to be present yet.
        ConversationViewModelFactory(
            instance<SyncInstitutionDetailsUseCase>(),
            instance<GetConversationItemsUseCase>(),
            instance<EnqueueMessageUseCase>(),
            instance<SyncConversationWhileConnectedToWebsocketUseCase>(),
            instance<GetConversationUseCase>(),
            instance<SaveDraftUseCase>(),
            instance<ArchiveConversationUseCase>(),
            instance<MarkConversationAsReadUseCase>(),
            instance<GetAgentsTypingUseCase>(),
            instance<NotifyUserTypingUseCase>(),
            instance<AddCurrentAttachablesToConversationUseCase>(),
            instance<DownloadAttachmentUseCase>(),
            instance<GetAttachmentFileUseCase>(),
            instance<RetryAttachmentUploadUseCase>(),
            instance<GetAttachablesUseCase>(),
            instance<RemoveAttachableUseCase>(),
            instance<GetFileInfoUseCase>(),
            instance<ValidateAttachmentFilesUseCase>(),
            instance<AddAttachableUseCase>(),
            instance<ObserveSupportedNounsUseCase>(),
            instance<ObserveInstitutionDetailsUseCase>(),
            instance<LoadAuthenticatedFormUrlFromConversationUseCase>())
    }
    })
