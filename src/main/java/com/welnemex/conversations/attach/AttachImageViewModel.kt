/*
 * Drives an image picker for one conversation. At construction it loads the conversation's current
 * attachables into a map from uri to id, and loads the gallery uris into a tile list headed by a
 * camera tile. Tapping an image toggles it: if it is already selected its attachable is removed;
 * otherwise its file info is fetched, validated, and the valid files are added. Tapping the camera
 * tile first asks the view to check permission through a one-shot event, then either opens the
 * camera or shows the rationale dialog. Every state change goes through an updateViewState copy,
 * so each callback touches only its own fields.
 */
package com.welnemex.conversations.attach

import android.net.Uri
import arrow.core.Either
import arrow.core.prependTo
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.viewmodel.BaseViewModel
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.conversations.conversation.RequestPermissionResult
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.GetGalleryItemsUseCase
import kotlin.Pair

class AttachImageViewModel(
    private val conversationId: ConversationId,
    private val getGalleryItemsUseCase: GetGalleryItemsUseCase,
    private val getFileInfoUseCase: GetFileInfoUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
) : BaseViewModel<AttachImageViewState>(defaultViewState) {

    private companion object {
        @Deprecated("Dagger needs instances of view state in order to do property resolution. Do not depend on a specific instance, or use ::defaultViewState if a reference is required")
        val defaultViewState: AttachImageViewState = AttachImageViewState()
    }

    /**
     * One-shot events for the view; each is delivered once rather than held like ordinary view
     * state.
     */
    val verifyCameraPermission = SingleLiveEvent<Unit>()
    val openCamera = SingleLiveEvent<Unit>()
    val showValidationError = SingleLiveEvent<Pair<AttachmentFileInfo, ValidateFileError>>()

    /**
     * Both loads start here. Each callback copies only its own field, so they can finish in either
     * order without overwriting each other.
     */
    init {
        loadSelectedImages()
        loadImages()
    }

    fun onCameraClicked() {
        verifyCameraPermission.call()
    }

    /**
     * Only Granted and PermanentlyDenied are acted on; any other result opens nothing and leaves
     * the state unchanged.
     */
    fun onCameraPermissionResult(result: RequestPermissionResult) {
        if (result == RequestPermissionResult.Granted) {
            openCamera.call()
        } else if (result == RequestPermissionResult.PermanentlyDenied) {
            updateViewState { state -> state.copy(showRequiredPermissionRationale = true) }
        }
    }

    fun onSelectedImage(imageUri: Uri) {
        // Selection is keyed by the uri string. This method never edits selectedItems itself, so
        // the map changes only when the callback in loadSelectedImages rebuilds it.
        val attachableId = viewState.value.selectedItems[imageUri.toString()]
        if (attachableId != null) {
            removeAttachableUseCase.execute(RemoveAttachableUseCase.Params(conversationId, attachableId))
        } else {
            getFileInfoUseCase.execute(listOf(imageUri), ::validateFiles)
        }
    }

    /**
     * Both dialog choices only hide the rationale; this view model performs no navigation for
     * either one.
     */
    fun onPermissionRationaleSettings() {
        hideRequiredPermissionRationale()
    }

    fun onPermissionRationaleCancelled() {
        hideRequiredPermissionRationale()
    }

    private fun validateFiles(fileInfos: List<AttachmentFileInfo>) {
        validateAttachmentFilesUseCase.execute(fileInfos) { validationResult ->
            if (validationResult.invalidFiles.count() == 1) {
                showValidationError.value = validationResult.invalidFiles.firstOrNull()
            }
            addAttachableUseCase.execute(
                AddAttachableUseCase.Params(
                    conversationId = conversationId,
                    attachables = validationResult.validFiles.map { it.asAttachable() }
                )
            )
        }
    }

    private fun loadSelectedImages() {
        getAttachablesUseCase.execute(conversationId) { draftAttachments ->
            val imageUriToIdMap = draftAttachments.mapNotNull { draftAttachment ->
                when (draftAttachment) {
                    is Either.Left -> null
                    is Either.Right -> {
                        // Left entries are dropped. If two attachables share a uri, toMap keeps
                        // the later id.
                        draftAttachment.value.uri to draftAttachment.attachableId
                    }
                }
            }.toMap()
            updateViewState {
                it.copy(
                    selectedItems = imageUriToIdMap
                )
            }
        }
    }

    private fun loadImages() {
        getGalleryItemsUseCase.execute(Unit) { items ->
            // The camera tile always comes first, followed by the gallery images
            val updatedViewState = AttachImageItem.CameraGallery.prependTo(items.toViewState())
            updateViewState {
                it.copy(
                    items = updatedViewState
                )
            }
        }
    }

    private fun hideRequiredPermissionRationale() {
        updateViewState { state ->
            state.copy(showRequiredPermissionRationale = false)
        }
    }
}
