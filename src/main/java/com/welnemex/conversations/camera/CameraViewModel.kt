/*
 * Holds the camera screen's state and turns its user events into navigation and failure events.
 * Taken photo bytes are copied to a file, and the resulting uri, byte count and decoded dimensions
 * are stored as the view state's photo; a back press clears it again. On send, the stored photo is
 * described as file info and validated. Then either the first invalid file and its error is
 * emitted, or the valid files are added to the conversation as attachables before navigating back.
 */
package com.welnemex.conversations.camera

import android.graphics.BitmapFactory
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.nonFatalOrThrow
import com.welnemex.android.utils.Logs
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.viewmodel.BaseViewModel
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.conversations.conversation.model.ConversationId

internal class CameraViewModel(
    private val conversationId: ConversationId,
    private val copyFileUseCase: CopyFileUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase
) : BaseViewModel<CameraViewState>(defaultViewState), OptionSideEffects {

    val navigateToConversation = SingleLiveEvent<Unit>()
    /**
     * Pairs the first invalid file with its validation error; it is set through value rather than
     * call.
     */
    val navigateToConversationWithError = SingleLiveEvent<Pair<AttachmentFileInfo, ValidateFileError>>()
    val toastFailure = SingleLiveEvent<Unit>()

    fun onPhotoTaken(byteArray: ByteArray) {
        // The copy result is an Option, so a failed copy leaves photo as None. The byte count and
        // dimensions come from the in-memory array, e.g. a 2,048,000-byte array gives fileSize
        // 2048000.
        copyFileUseCase.execute(CopyFileUseCase.Params(photoFilename, byteArray)) { uri ->
            updateViewState { cameraViewState ->
                cameraViewState.copy(photo = uri.map { Photo(it, byteArray.size.toLong(), getImageSize(byteArray)) })
            }
        }
    }

    // Discards the taken photo if there is one; returns whether the back press was handled.
    fun onBackPressed(): Boolean = viewState.value.photo
        .map { updateViewState { it.copy(photo = None) }; true }
        .getOrElse { false }

    fun onSendPressed() {
        viewState.value.photo.fold(
            {
                // Sending with no stored photo is reported as an exception, but the screen still
                // returns to the conversation.
                Logs.reportException(IllegalStateException())
                navigateToConversation.call()
            },
            { photo ->
                val fileInfo = getFileInfo(photo)
                // Any invalid file takes priority, so nothing is added when even one file fails
                // validation.
                validateAttachmentFilesUseCase.execute(listOf(fileInfo)) {
                    if (it.invalidFiles.isNotEmpty()) {
                        // firstOrNull cannot yield null here because the list was just checked to
                        // be non-empty.
                        navigateToConversationWithError.value = it.invalidFiles.firstOrNull()
                    } else {
                        // No result callback is passed, and navigation is triggered right after
                        // the call with no regard to its outcome.
                        addAttachableUseCase.execute(
                            AddAttachableUseCase.Params(conversationId, it.validFiles.map(ValidatedAttachmentFileInfo::asAttachable))
                        )
                        navigateToConversation.call()
                    }
                }
            }
        )
    }

    fun onCameraPermissionRevoked() {
        navigateToConversation.call()
    }

    private fun getFileInfo(photo: Photo): AttachmentFileInfo = AttachmentFileInfo(
        uri = photo.uri.toString(),
        filename = photoFilename,
        fileSizeInBytes = photo.fileSize,
        mimeType = photoMimeType,
        imageSize = photo.imageSize
    )

    // Decodes only the image bounds to read the photo's dimensions.
    fun getImageSize(byteArray: ByteArray): Option<Size> {
        // With inJustDecodeBounds set, decodeByteArray only fills outWidth and outHeight without
        // allocating pixels, so the options object is what gets kept.
        val options: Option<BitmapFactory.Options> = try {
            Some(BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, this)
            })
        } catch (e: Throwable) {
            // Fatal throwables are rethrown, so only non-fatal errors turn into None.
            e.nonFatalOrThrow()
            None
        }
        // Bytes that cannot be decoded leave the bounds at -1 or 0, and the filter turns that into
        // None. For example, a 4000x3000 JPEG yields Size(4000, 3000).
        return options
            .filter { it.outWidth > 0 && it.outHeight > 0 }
            .map { Size(it.outWidth, it.outHeight) }
    }

    fun onPhotoError() {
        toastFailure.call()
    }

    /**
     * Every photo shares one filename and one JPEG MIME type, used both for the copy and for the
     * file info sent to validation.
     */
    private companion object {
        const val photoFilename = "photo.jpg"
        const val photoMimeType = "image/jpeg"
        val defaultViewState = CameraViewState()
    }
}
