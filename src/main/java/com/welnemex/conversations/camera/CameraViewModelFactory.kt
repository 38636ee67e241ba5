/*
 * Creates CameraViewModel instances scoped to a fragment. The conversation id comes with each
 * call, and the use cases are held by the factory. An anonymous NewInstanceFactory builds the view
 * model. ViewModelProvider returns the existing instance for that fragment if there is one, so the
 * conversationId of a later call has no effect once one exists.
 */
package com.welnemex.conversations.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import com.welnemex.conversations.conversation.model.ConversationId

internal class CameraViewModelFactory(
    private val copyFileUseCase: CopyFileUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase
) {
    fun createViewModel(fragment: Fragment, conversationId: ConversationId): CameraViewModel {
        val providerFactory = object : ViewModelProvider.NewInstanceFactory() {
            // The cast holds because this provider is only ever asked for CameraViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CameraViewModel(
                conversationId = conversationId,
                copyFileUseCase = copyFileUseCase,
                addAttachableUseCase = addAttachableUseCase,
                validateAttachmentFilesUseCase = validateAttachmentFilesUseCase
            ) as T
        }
        return ViewModelProvider(fragment, providerFactory)
            .get(CameraViewModel::class.java)
    }
}
