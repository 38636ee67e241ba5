/*
 * Holds the injected use case and turns a runtime attachment id into a ViewModelProvider.Factory.
 */
package com.welnemex.conversations.image

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.usecase.GetOrDownloadAttachmentFileUseCase

class ImageDetailsViewModelFactory(private val getOrDownloadAttachmentFileUseCase: GetOrDownloadAttachmentFileUseCase) {

    /**
     * Each call captures its own attachmentId, so every screen gets a view model for one
     * attachment.
     */
    fun create(attachmentId: AttachmentId): ViewModelProvider.Factory = viewModelFactory {
        ImageDetailsViewModel(attachmentId, getOrDownloadAttachmentFileUseCase)
    }
}
