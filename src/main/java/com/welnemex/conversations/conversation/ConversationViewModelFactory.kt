/*
 * Builds the view-model factory for a single conversation screen. The class holds every use case
 * the conversation view model depends on, received once through its constructor. Each call to
 * create binds those shared instances to one conversation id and returns a
 * ViewModelProvider.Factory. The block given to viewModelFactory constructs a
 * ConversationViewModel from the stored use cases plus that id. The same use case instances are
 * therefore handed to every view model built through one factory instance, whatever conversation
 * id each uses.
 */
package com.welnemex.conversations.conversation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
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
import com.welnemex.conversations.conversation.model.ConversationId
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

/**
 * Stores its dependencies as private vals only so create can forward them later. Adding a
 * dependency to ConversationViewModel means adding it here and to the argument list in create.
 */
class ConversationViewModelFactory(
    private val institutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    private val getConversationItemsUseCase: GetConversationItemsUseCase,
    private val enqueueMessageUseCase: EnqueueMessageUseCase,
    private val syncConversationWhileConnectedToWebsocketUseCase: SyncConversationWhileConnectedToWebsocketUseCase,
    private val getConversationUseCase: GetConversationUseCase,
    private val saveDraftUseCase: SaveDraftUseCase,
    private val archiveConversationUseCase: ArchiveConversationUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    private val getAgentsTypingUseCase: GetAgentsTypingUseCase,
    private val notifyUserTypingUseCase: NotifyUserTypingUseCase,
    private val addCurrentAttachablesToConversationUseCase: AddCurrentAttachablesToConversationUseCase,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    private val getAttachmentFileUseCase: GetAttachmentFileUseCase,
    private val retryAttachmentUploadUseCase: RetryAttachmentUploadUseCase,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val getFileInfoUseCase: GetFileInfoUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val observeSupportedNounsUseCase: ObserveSupportedNounsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
    private val loadAuthenticatedFormUrlFromConversationUseCase: LoadAuthenticatedFormUrlFromConversationUseCase,
) {
    // The conversation id is the only per-call input. Calling create twice with different ids
    // yields two factories that share the same use case objects.
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        // Arguments are passed by position, so they must follow the constructor's parameter order
        // exactly, with conversationId last. institutionDetailsUseCase, which has the type
        // SyncInstitutionDetailsUseCase, goes first, and observeInstitutionDetailsUseCase goes
        // near the end.
        ConversationViewModel(
            institutionDetailsUseCase,
            getConversationItemsUseCase,
            enqueueMessageUseCase,
            syncConversationWhileConnectedToWebsocketUseCase,
            getConversationUseCase,
            saveDraftUseCase,
            archiveConversationUseCase,
            markConversationAsReadUseCase,
            getAgentsTypingUseCase,
            notifyUserTypingUseCase,
            addCurrentAttachablesToConversationUseCase,
            downloadAttachmentUseCase,
            getAttachmentFileUseCase,
            retryAttachmentUploadUseCase,
            getAttachablesUseCase,
            removeAttachableUseCase,
            getFileInfoUseCase,
            validateAttachmentFilesUseCase,
            addAttachableUseCase,
            observeSupportedNounsUseCase,
            observeInstitutionDetailsUseCase,
            loadAuthenticatedFormUrlFromConversationUseCase,
            conversationId,
        )
    }
}
