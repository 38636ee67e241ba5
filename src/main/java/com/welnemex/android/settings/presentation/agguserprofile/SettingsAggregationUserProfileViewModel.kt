/*
 * Backs a profile editing screen: it loads the user into one view state, keeps the edited name,
 * email and phone fields as the user types, and sends them to the update use case on save. A
 * profile photo change opens a bottom sheet, then either the camera or the gallery. A gallery
 * image is re-encoded to a temp file on the IO dispatcher, and both paths then navigate to a crop
 * screen with the temp photo and cropped file URIs. Loading, dialogs and errors are flags in
 * viewState, while one-off UI actions go out through SingleLiveEvent fields.
 */
package com.welnemex.android.settings.presentation.agguserprofile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.createOriginalTempPhoto
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.tempCroppedFile
import com.welnemex.android.common.ui.tempPhotoFile
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.observe
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SettingsAggregationUserProfileViewModel(
    private val readUserUseCase: ReadUserUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val updateProfileUseCase: UpdateUserProfileUseCase
) : ViewModel() {
    // Also caches the loaded user, which is sent to the crop photo screen.
    val viewState = NonNullMutableLiveData(
        SettingsAggregationUserProfileViewState(true, null, null, false, "", "", "", "", null)
    )
    /**
     * Carries both destinations this screen can open: the preferred name editor and the crop
     * screen.
     */
    val navigation = NavigationLiveEvent()

    // One time events.
    val showSuccessSnackbar = SingleLiveEvent<Unit>()
    /**
     * After this fires, onPhotoTaken navigates straight to the crop screen without writing any
     * file, so the UI's camera flow must leave the photo at tempPhotoFile.
     */
    val launchCameraIntent = SingleLiveEvent<Unit>()
    val launchGalleryIntent = SingleLiveEvent<Unit>()
    /**
     * Fired only when reading, encoding or saving a chosen gallery image throws.
     */
    val showCropFailureMessage = SingleLiveEvent<Unit>()

    init {
        // The editable fields are filled once from this read and are not overwritten by later user
        // updates. loading turns false only here.
        readUserUseCase.execute { user ->
            viewState.update {
                it.copy(
                    loading = false,
                    firstName = user.firstName ?: "",
                    lastName = user.lastName ?: "",
                    email = user.email ?: "",
                    phoneNumber = user.phoneNumber ?: ""
                )
            }
        }

        // This keeps originalUser current; the crop navigation reads its welnemexId.
        observeUserUseCase.observe { user ->
            viewState.update {
                it.copy(originalUser = user)
            }
        }
    }

    // region Listeners.
    fun onEditPreferredNameClicked() {
        navigation.navigate(
            SettingsDestinations.AggUserProfile.toEditPreferredName,
            SettingsDestinations.EditPreferredName.Args
        )
    }

    /**
     * showingAddPhotoDialog controls the bottom sheet; it is set back to false by the gallery,
     * camera and dismiss handlers.
     */
    fun onEditProfilePhoto() {
        viewState.update { it.copy(showingAddPhotoDialog = true) }
    }

    fun onChooseFromGallery() {
        // Dismiss the bottom sheet.
        viewState.update { it.copy(showingAddPhotoDialog = false) }

        // Launch gallery picker.
        launchGalleryIntent.call()
    }

    fun onGalleryImageChosen(application: Application, uri: Uri) {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared while the
        // image is still being copied.
        viewModelScope.launch {
            viewState.update { it.copy(progressMessage = R.string.loading_ellipses) }

            // On a background thread, attempt to read and write the chosen gallery image
            // to a temp photo file.
            val cropFileResult = withContext(Dispatchers.IO) {
                // A thrown exception becomes a Left here. Decoding, compression and file failures
                // therefore reach the failure branch below instead of escaping the coroutine.
                Either.catch {
                    val bitmap = MediaStore.Images.Media.getBitmap(application.contentResolver, uri)
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so Android ignores the quality value of 100 for this
                    // format.
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream
                    )
                    val bytes = stream.toByteArray()
                    // Gives cancellation a chance to stop the work after the costly decode and
                    // encode, before any file is touched.
                    yield()
                    application.createOriginalTempPhoto()
                    // FileOutputStream truncates any earlier temp photo, and use closes the stream
                    // even if the write throws.
                    FileOutputStream(application.tempPhotoFile()).use { it.write(bytes) }
                }
            }

            // Hide loading.
            viewState.update { it.copy(progressMessage = null) }

            // The progress message is already cleared above, so loading hides on both success and
            // failure.
            when (cropFileResult) {
                is Either.Right -> navigateToCropProfilePhoto(application)
                is Either.Left -> {
                    Logs.logException(cropFileResult.value)
                    showCropFailureMessage.call()
                }
            }
        }
    }

    fun onTakePhoto() {
        // Dismiss the bottom sheet.
        viewState.update { it.copy(showingAddPhotoDialog = false) }

        // Launch the camera.
        launchCameraIntent.call()
    }

    fun onAddPhotoDismissed() {
        viewState.update { it.copy(showingAddPhotoDialog = false) }
    }

    fun onPhotoTaken(application: Application) {
        navigateToCropProfilePhoto(application)
    }

    fun onFirstNameChanged(firstName: String) {
        viewState.update { it.copy(firstName = firstName) }
    }

    fun onLastNameChanged(lastName: String) {
        viewState.update { it.copy(lastName = lastName) }
    }

    fun onEmailChanged(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        // The formatted string is what is stored, so onSaveClicked sends the formatted number to
        // the update use case.
        viewState.update { it.copy(phoneNumber = StringUtil.formatUSPhoneNumber(phoneNumber)) }
    }

    /**
     * The only dialog this view model builds has a single OK button, so any button just closes it.
     */
    fun onDialogButtonClicked(button: DialogButton) {
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(errorDialog = null) }
    }

    fun onSaveClicked() {
        viewState.update { it.copy(progressMessage = R.string.updating_user_profile) }
        // Read after the update above, so this snapshot holds the fields as the user last edited
        // them.
        val state = viewState.value
        val params = UpdateUserProfileUseCase.Params(
            state.email,
            state.firstName,
            state.lastName,
            state.phoneNumber
        )

        // Both outcomes clear the progress message. Any failure shows the same generic dialog
        // whatever the error, and success does not reload the user or the fields.
        updateProfileUseCase.execute(params) { result ->
            when (result) {
                is Either.Right -> {
                    viewState.update { it.copy(progressMessage = null) }
                    showSuccessSnackbar.call()
                }

                is Either.Left -> {
                    viewState.update { viewState ->
                        viewState.copy(
                            progressMessage = null,
                            errorDialog = ConfirmationDialogViewState(
                                title = StringProvider.stringProviderForResource(R.string.oops),
                                message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                            )
                        )
                    }
                }
            }
        }
    }
    // endregion

    private fun navigateToCropProfilePhoto(application: Application) {
        // Navigation happens only after the observed user has arrived with a welnemexId. Before that,
        // this silently does nothing, and the user sees no crop screen or error.
        viewState.value.originalUser?.welnemexId?.let { welnemexId ->
            navigation.navigate(
                SettingsDestinations.AggUserProfile.toCropProfilePhoto,
                SettingsDestinations.CropProfilePhoto.Args(
                    welnemexId,
                    Uri.fromFile(application.tempPhotoFile()),
                    Uri.fromFile(application.tempCroppedFile())
                )
            )
        }
    }

    /**
     * All three use cases are cleared here, including the one whose observer was started in init.
     */
    override fun onCleared() {
        super.onCleared()
        readUserUseCase.clear()
        updateProfileUseCase.clear()
        observeUserUseCase.clear()
    }
}
