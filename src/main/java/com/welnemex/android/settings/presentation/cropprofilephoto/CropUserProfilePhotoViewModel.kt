/*
 * Uploads a cropped profile photo and reports the outcome to the UI through LiveData, acting as
 * the uCrop BitmapCropCallback. When a crop finishes, onBitmapCropped sends the resulting file to
 * the use case and shows a submitting flag. On success it clears this user's photo cache, signals
 * a snackbar and navigates back; on failure it raises an error dialog the user dismisses.
 * onSelectCropToFace runs face detection and emits one face's bounding box for the view to crop
 * to, and onCleared releases the use case.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.R
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.yalantis.ucrop.callback.BitmapCropCallback
import android.graphics.Bitmap
import java.io.File

class CropUserProfilePhotoViewModel(
    private val userId: UserId,
    private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
    private val userProfileUtil: UserProfileUtil
) : ViewModel(), BitmapCropCallback {

    /**
     * Starts with no dialog and no spinner; every change goes through update with copy, so
     * untouched fields keep their values.
     */
    val viewState: NonNullMutableLiveData<CropProfilePhotoViewState> =
            NonNullMutableLiveData(CropProfilePhotoViewState(null, false))

    val navigation = NavigationLiveEvent()

    val toastMessage: SingleLiveEvent<Int> = SingleLiveEvent()
    val showSuccessSnackbar: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Emitted only when exactly one face is found, carrying that face's bounding box.
     */
    val cropToRect: SingleLiveEvent<Rect> = SingleLiveEvent()

    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        val path = resultUri.path
        // A Uri without a path cannot become a File, so this case is handled like a crop failure:
        // toast, then leave the screen.
        if (path == null) {
            toastMessage.value = R.string.unable_to_crop_photo
            navigation.navigateBack()
            return
        }

        // Set before the upload starts; both result branches reset it to false.
        viewState.update { it.copy(showSubmitting = true) }
        updateUserProfilePhotoUseCase.execute(
                File(path),
                {
                    when (it) {
                        is Either.Right -> {
                            viewState.update { it.copy(showSubmitting = false) }
                            // Runs only after a successful upload, so the cache for this user's
                            // photo is cleared only once the new photo has been accepted.
                            userProfileUtil.clearCacheForProfilePhoto(userId)
                            showSuccessSnackbar.value = R.string.your_photo_was_updated_successfully
                            navigation.navigateBack()
                        }
                        is Either.Left -> {
                            // On failure the screen stays open; the dialog and the cleared spinner
                            // are set in one update, so the view never sees one without the other.
                            viewState.update {
                                it.copy(
                                        dialogState = ConfirmationDialogViewState(
                                                true,
                                                StringProvider.stringProviderForResource(R.string.oops),
                                                StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                                                StringProvider.stringProviderForResource(R.string.ok)
                                        ),
                                        showSubmitting = false
                                )
                            }
                        }
                    }
                }
        )
    }

    /**
     * The throwable is not inspected; every crop error gives the same toast and back navigation.
     */
    override fun onCropFailure(t: Throwable) {
        onCropPhotoFailure()
    }

    fun onDialogButtonClicked(button: DialogButton) {
        // any button just dismisses the dialog
        onDialogDismissed()
    }

    fun onDialogDismissed() {
        viewState.update { it.copy(dialogState = null) }
    }

    /**
     * Detection is asynchronous: the result arrives later through the task listeners, and each
     * outcome sets exactly one event.
     */
    fun onSelectCropToFace(bitmap: Bitmap) {
        val detector = FirebaseVision.getInstance().getVisionFaceDetector()
        val image = FirebaseVisionImage.fromBitmap(bitmap)
        detector.detectInImage(image)
                .addOnSuccessListener { faces ->
                    when {
                        // Only a single face gives an unambiguous target; two faces, for example,
                        // fall to the else branch and show a toast instead.
                        faces.size == 1 -> cropToRect.value = faces.first().boundingBox
                        faces.isEmpty() -> toastMessage.value = R.string.no_face_detected
                        else -> {
                            // 2 or more faces found
                            toastMessage.value = R.string.multiple_faces_detected
                        }
                    }
                }
                .addOnFailureListener { toastMessage.value = R.string.unable_to_detect_a_face }
    }

    /**
     * Also reached from onCropFailure; it matches the null-path branch of onBitmapCropped.
     */
    fun onCropPhotoFailure() {
        toastMessage.value = R.string.unable_to_crop_photo
        navigation.navigateBack()
    }

    override fun onCleared() {
        super.onCleared()
        // Hands cleanup to the use case when the view model is destroyed.
        updateUserProfilePhotoUseCase.clear()
    }
}
