/*
 * Keeps the state of an image details screen: it starts in Loading, fetches the attachment's file
 * through the use case on creation and on each retry, then publishes Loaded with the file on Right
 * or Failure on Left.
 */
package com.welnemex.conversations.image

import arrow.core.Either
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.usecase.GetOrDownloadAttachmentFileUseCase
import com.welnemex.conversations.common.viewmodel.BaseViewModel

class ImageDetailsViewModel(
    private val attachmentId: AttachmentId,
    private val getOrDownloadAttachmentFileUseCase: GetOrDownloadAttachmentFileUseCase
) : BaseViewModel<ImageDetailsViewState>(Loading) {

    init {
        loadImage()
    }

    fun onRetry() {
        loadImage()
    }

    private fun loadImage() {
        // Goes back to Loading first, so a retry after Failure shows progress again until the
        // callback arrives.
        updateViewState { Loading }

        getOrDownloadAttachmentFileUseCase.execute(attachmentId) { file ->
            val viewState = when (file) {
                is Either.Right -> Loaded(file.value)
                is Either.Left -> Failure
            }

            updateViewState { viewState }
        }
    }
}
