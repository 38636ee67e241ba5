/*
 * Drives a profile editing screen by holding one view state that every handler replaces with a
 * modified copy, plus one-shot events that tell the view to launch intents, show toasts, apply a
 * crop rectangle or move on. On creation it reads the user into that state, and text edits change
 * the state until save sends the current fields through a use case. The photo flow runs from the
 * add-photo dialog to the camera or gallery, then into the crop view. The cropped result arrives
 * through the crop callback, is uploaded, and the cached profile photo is cleared. Optional face
 * detection supplies the crop rectangle.
 */
package com.welnemex.grip.user.profile

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.createOriginalTempPhoto
import com.welnemex.android.common.ui.tempPhotoFile
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.execute
import com.welnemex.grip.R
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.yalantis.ucrop.callback.BitmapCropCallback

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SignInAggregationUserProfileViewModel(
    private val readUserUseCase: ReadUserUseCase,
    private val updateProfileUseCase: UpdateUserProfileUseCase,
    private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
    private val userProfileUtil: UserProfileUtil
) : ViewModel(), BitmapCropCallback
{

    // Starts with no user and empty text fields. The init block fills them once the user has been
    // read.
    val viewState = NonNullMutableLiveData(
        SignInAggregationUserProfileViewState(null, true, false, false, null, false, "", "", "", "")
    )

    // Events for the view to observe. toastMessage carries a string resource id, not text.
    val launchCameraIntent = SingleLiveEvent<Unit>()
    val launchGalleryIntent = SingleLiveEvent<Unit>()
    val cropToRect = SingleLiveEvent<Rect>()
    val toastMessage = SingleLiveEvent<Int>()
    val navigateForward = SingleLiveEvent<Unit>()

    init {
        // Null user fields become empty strings, so the edit fields never hold null.
        readUserUseCase.execute { user ->
            viewState.applyUpdate {
                copy(
                    originalUser = user,
                    loading = false,
                    firstName = user.firstName.orEmpty(),
                    lastName = user.lastName.orEmpty(),
                    email = user.email.orEmpty(),
                    phoneNumber = user.phoneNumber.orEmpty()
                )
            }
        }
    }

    fun onEditProfilePhoto() {
        viewState.applyUpdate {
            copy(showingAddPhotoDialog = true)
        }
    }

    fun onChooseFromGallery()
    {
        viewState.applyUpdate {copy(showingAddPhotoDialog = false)}
        launchGalleryIntent.call()
    }

    fun onGalleryImageChosen(application: Application, uri: Uri)
    {
        // Decoding and file writing run on the IO dispatcher. The crop view is opened only after
        // withContext returns, so it never opens before the temp file is written.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val inputBitmap = MediaStore.Images.Media.getBitmap(
                    application.contentResolver,
                    uri
                )
                val bos = ByteArrayOutputStream()
                // The chosen image is re-encoded as PNG. The quality argument has no effect for
                // PNG.
                inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                val byteArray = bos.toByteArray()
                // This is a cancellation point: if the scope is cancelled, for example when the
                // view model is cleared, the temp file is not written.
                yield()
                createOriginalTempPhoto(application)
                val output = tempPhotoFile(application)
                output.writeBytes(byteArray)
            }
            showCropProfilePhoto()
        }
    }

    fun onTakePhoto() {
        viewState.applyUpdate {copy(showingAddPhotoDialog = false)}
        launchCameraIntent.call()
    }
    fun onAddPhotoDismissed() {
        viewState.applyUpdate { copy(showingAddPhotoDialog = false) }
    }

    // Unlike the gallery path, no file is written here; the crop view is opened directly.
    fun onPhotoTaken()
    {
        showCropProfilePhoto()
    }

    fun onFirstNameChanged(firstName: String) {
        viewState.applyUpdate { copy(firstName = firstName) }
    }

    fun onLastNameChanged(lastName: String) {
        viewState.applyUpdate { copy(lastName = lastName) }
    }

    fun onEmailChanged(email: String) {
        viewState.applyUpdate { copy(email = email) }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        // Each edit is reformatted before it is stored, so the formatted number is what save
        // sends.
        val formattedNumber = StringUtil.formatUSPhoneNumber(phoneNumber)
        viewState.applyUpdate { copy(phoneNumber = formattedNumber) }
    }

    fun onErrorAcknowledged() {
        viewState.applyUpdate {copy(errorMessage = null) }
    }

    fun onSaveClicked() {

        // isSubmitting is reset only on failure. On success it stays true while the screen navigates
        // forward.
        viewState.applyUpdate {copy(isSubmitting = true)}

        // The fields are read from the state at click time, so edits made while the request runs
        // are not included.
        val params = UpdateUserProfileUseCase.Params(
            email = viewState.value.email,
            firstName = viewState.value.firstName,
            lastName = viewState.value.lastName,
            phoneNumber = viewState.value.phoneNumber
        )

        updateProfileUseCase.execute(params) { result ->
            result.fold({ error ->
                viewState.applyUpdate {
                    copy(isSubmitting = false, errorMessage = R.string.something_went_wrong_on_our_end_please_try_again)
                }
            }, { _ ->
                navigateForward.call()

            })
        }

    }

    private fun showCropProfilePhoto() {
        viewState.applyUpdate { copy(showCropPhoto = true) }
    }

    // Called back by the crop view with the cropped image's Uri.
    override fun onBitmapCropped(
        resultUri: Uri,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        val path = resultUri.path;
        // A Uri without a path is handled like a crop failure: a toast is shown and the crop view
        // is closed.
        if (path == null) {
            toastMessage.value = R.string.unable_to_crop_photo
            viewState.applyUpdate { copy(showCropPhoto = false) }
            return;
        }
        // The cropped file is uploaded. The crop view closes only if the upload succeeds.
        updateUserProfilePhotoUseCase.execute(File(path)) { result ->
            result.fold(
                {
                    // A failed upload keeps the crop view open and reports through errorMessage
                    // instead of a toast.
                    viewState.applyUpdate {
                        copy(errorMessage = R.string.something_went_wrong_on_our_end_please_try_again)
                    }
                },
                {

                    // Drops the cached profile photo so the uploaded one is loaded. This is
                    // skipped if the user never loaded or has no welnemexId.
                    viewState.value.originalUser?.welnemexId?.let {
                        userProfileUtil.clearCacheForProfilePhoto(UserId(it))
                    }
                    viewState.applyUpdate {
                        copy(showCropPhoto = false)
                    }
                }
            )
        }
    }

    override fun onCropFailure(t: Throwable) {
        onCropPhotoFailure()
    }


    // Runs face detection on the bitmap. Only exactly one face yields a crop rectangle, its
    // bounding box; zero faces or several faces each give their own toast. The Task listeners run
    // on the main thread, so setting .value directly is allowed.
    fun onSelectCropToFace(bitmap: Bitmap) {
        FirebaseVision.getInstance()
            .visionFaceDetector
            .detectInImage(FirebaseVisionImage.fromBitmap(bitmap))
            .addOnSuccessListener { faces ->
                when (faces.size){
                    1 -> {
                        cropToRect.value = faces.first().boundingBox
                    }
                    0 -> {
                        toastMessage.value = R.string.no_face_detected
                    }
                    else -> {
                        toastMessage.value = R.string.multiple_faces_detected
                    }
                }

            }
            .addOnFailureListener {
                toastMessage.value = R.string.unable_to_detect_a_face
            }



    }

    // Shared by onCropFailure and by the view. It shows a toast and hides the crop view.
    fun onCropPhotoFailure() {
        toastMessage.value = R.string.unable_to_crop_photo
        viewState.applyUpdate { copy(showCropPhoto = false) }

    }

    // Clears all three use cases so their pending work is released with the view model.
    override fun onCleared() {
        super.onCleared()
        readUserUseCase.clear()
        updateProfileUseCase.clear()
        updateUserProfilePhotoUseCase.clear()
    }

}
