/*
 * Builds a ViewModelProvider.Factory for AttachImageViewModel. The six use cases are injected once
 * into this class and shared by every view model it creates, while the conversation id is supplied
 * on each call to create. Each call returns a new factory bound to that id. Its lambda builds the
 * view model and passes the stored use cases through unchanged.
 */
package com.welnemex.conversations.attach

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.GetGalleryItemsUseCase

class AttachImageViewModelFactory(
    private val getGalleryItemsUseCase: GetGalleryItemsUseCase,
    private val getFileInfoUseCase: GetFileInfoUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
) {

    /**
     * Call this once per conversation. The id is a private val in the view model, so it cannot be
     * changed after construction.
     */
    fun create(conversationId: ConversationId): ViewModelProvider.Factory {
        return viewModelFactory {
            AttachImageViewModel(
                conversationId = conversationId,
                getGalleryItemsUseCase = getGalleryItemsUseCase,
                getFileInfoUseCase = getFileInfoUseCase,
                validateAttachmentFilesUseCase = validateAttachmentFilesUseCase,
                addAttachableUseCase = addAttachableUseCase,
                getAttachablesUseCase = getAttachablesUseCase,
                removeAttachableUseCase = removeAttachableUseCase,
            )
        }
    }
}
