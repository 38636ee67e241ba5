/*
 * Backs the core user profile settings screen by keeping one CoreUserProfileViewState in a
 * LiveData and rebuilding it with copy on every change. Observed primary institution data sets the
 * edit abilities, and the first emission decides whether phone numbers are fetched. The first user
 * emission decides whether the organization summary is loaded. Click handlers toggle the photo
 * dialog, fire one-shot events to open the camera or gallery, or emit navigation actions. Gallery
 * images are re-encoded into a temp file off the main thread, and both photo paths then open the
 * crop destination, which needs the loaded user's id.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.NonEmptyList
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.createOriginalTempPhoto
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.tempCroppedFile
import com.welnemex.android.common.ui.tempPhotoFile
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.settings.navigation.SettingsDestinations.CoreUserProfile
import com.welnemex.android.settings.navigation.SettingsDestinations.CropProfilePhoto
import com.welnemex.android.settings.navigation.SettingsDestinations.EditAddressFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditEmailFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditPhoneFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditPreferredName
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState.CheckingOrganizationId
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState.FailedToLoad
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState.NotAvailable
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState.CheckingAbility
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState.EditablePhoneNumbers
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState.ReadOnlyPhoneNumber
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.observe
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SettingsCoreUserProfileViewModel(
    private val observeUserUseCase: ObserveUserUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getUserPhoneNumbersUseCase: GetUserPhoneNumbersUseCase,
    private val getOrganizationSummaryUseCase: GetOrganizationSummaryUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Starts with no user, every ability off, and the phone and organization parts in their
     * Checking states. Those Checking states act as guards in init, so only the first matching
     * emission starts a load.
     */
    val viewState =
        NonNullMutableLiveData(
            CoreUserProfileViewState(
                user = null,
                changePhoneNumberEnabled = false,
                changeAddressMethod = ChangeAddressMethod.NONE,
                changeEmailEnabled = false,
                phoneNumberViewState = CheckingAbility,
                organizationSummaryViewState = CheckingOrganizationId,
                showAddPhotoDialog = false,
                allPhoneNumbers = null,
            ),
        )
    val navigation = NavigationLiveEvent()

    /**
     * Each of these fires once per dialog choice, after the dialog flag is cleared. The screen
     * observing them does the actual launch.
     */
    val launchCameraIntent = SingleLiveEvent<Unit>()
    val launchGalleryIntent = SingleLiveEvent<Unit>()

    /**
     * Fired when a chosen gallery image cannot be decoded, encoded or written to the temp file.
     */
    val showCropFailureMessage = SingleLiveEvent<Unit>()

    init {
        // Every institution emission refreshes the three ability flags, even after the phone
        // number state has been decided.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update {
                it.copy(
                    changePhoneNumberEnabled = institution.abilities.changePhone,
                    changeAddressMethod = institution.abilities.changeAddressMethod,
                    changeEmailEnabled = institution.abilities.changeEmail,
                )
            }

            // When changing the phone is not allowed, the phone numbers are read-only and are not fetched
            if (viewState.value.phoneNumberViewState == CheckingAbility) {
                // This check runs only while the state is still CheckingAbility.
                // loadEditablePhoneNumbers sets Loading right away, so later emissions never
                // switch between editable and read-only. For example, changePhone going from true
                // to false clears changePhoneNumberEnabled but leaves the loaded numbers shown.
                if (institution.abilities.changePhone) {
                    loadEditablePhoneNumbers()
                } else {
                    viewState.update { it.copy(phoneNumberViewState = ReadOnlyPhoneNumber) }
                }
            }
        }

        observeUserUseCase.observe { user ->
            viewState.update { it.copy(user = user) }
            // User data is needed to get organization ID so we defer until that is loaded
            if (viewState.value.organizationSummaryViewState == CheckingOrganizationId) {
                // A user with no organization gets NotAvailable, and no summary request is made.
                user.organization?.let { loadOrganizationSummary(it.organizationId) }
                    ?: viewState.update { it.copy(organizationSummaryViewState = NotAvailable) }
            }
        }
    }

    /**
     * Sets Loading first, then maps the use case result in its callback. A failure becomes Error.
     * A success becomes either an editable list or ReadOnlyPhoneNumber.
     */
    private fun loadEditablePhoneNumbers() {
        viewState.update { it.copy(phoneNumberViewState = PhoneNumberViewState.Loading) }
        getUserPhoneNumbersUseCase.execute { result ->
            viewState.update {
                // allPhoneNumbers keeps the unfiltered success list, blanks included, or null on
                // failure. onEditPhoneClicked depends on it.
                it.copy(
                    phoneNumberViewState =
                        when (result) {
                            is Right -> {
                                // Entries with blank numbers are dropped. For example, Home "555"
                                // and Work " " leave only Home. If nothing remains, the state
                                // falls back to ReadOnlyPhoneNumber even though changing the phone
                                // is allowed.
                                val phoneNumbersWithPhoneNumber = result.value.filter { phoneData -> phoneData.phoneNumber.isNotBlank() }
                                NonEmptyList.fromList(phoneNumbersWithPhoneNumber)
                                    .fold(
                                        ifEmpty = { ReadOnlyPhoneNumber },
                                        ifSome = { editablePhoneNumbers -> EditablePhoneNumbers(editablePhoneNumbers) },
                                    )
                            }
                            is Left -> PhoneNumberViewState.Error
                        },
                    allPhoneNumbers = result.orNull(),
                )
            }
        }
    }

    /**
     * Re-runs the same load, which resets the state to Loading before the request.
     */
    fun onRetryGetPhoneNumbersClicked() {
        loadEditablePhoneNumbers()
    }

    /**
     * Refetches the numbers so both the filtered list and allPhoneNumbers reflect the update.
     */
    fun onPhoneNumbersUpdated() {
        loadEditablePhoneNumbers()
    }

    fun onRetryOrganizationSummaryClicked() {
        // Does nothing unless a user with an organization has already been observed.
        viewState.value.user?.organization?.organizationId?.let { organizationId ->
            loadOrganizationSummary(organizationId)
        }
    }

    /**
     * Loading is set inside the coroutine, before the use case runs on the io dispatcher. A null
     * summary maps to FailedToLoad, and anything else is wrapped in Loaded.
     */
    private fun loadOrganizationSummary(organizationId: OrganizationId) =
        viewModelScope.launch {
            viewState.update { it.copy(organizationSummaryViewState = OrganizationSummaryViewState.Loading) }
            val organizationSummary =
                withContext(dispatchers.io) {
                    getOrganizationSummaryUseCase.run(organizationId)
                }
            viewState.update {
                it.copy(
                    organizationSummaryViewState =
                        organizationSummary?.let(OrganizationSummaryViewState::Loaded)
                            ?: FailedToLoad,
                )
            }
        }

    /**
     * Only shows the dialog. Dismissing it or picking either option hides it again.
     */
    fun onEditProfilePhotoClicked() {
        viewState.update { it.copy(showAddPhotoDialog = true) }
    }

    fun onEditPreferredNameClicked() {
        navigation.navigate(
            actionId = CoreUserProfile.toEditPreferredName,
            args = EditPreferredName.Args,
        )
    }

    fun onEditAddressClicked() {
        navigation.navigate(
            actionId = CoreUserProfile.toEditAddress,
            args = EditAddressFlow.Args,
        )
    }

    fun onEditEmailClicked() {
        navigation.navigate(
            actionId = CoreUserProfile.toEditEmail,
            args = EditEmailFlow.Args,
        )
    }

    fun onEditPhoneClicked() {
        // If the numbers never loaded successfully (read-only, error or still loading), the tap is
        // ignored. Otherwise every label and number pair is passed on, blank ones included.
        val phoneNumbers =
            viewState.value.allPhoneNumbers ?: return

        navigation.navigate(
            actionId = CoreUserProfile.toEditPhone,
            args =
                EditPhoneFlow.Args(
                    labelsToPhoneNumbers =
                        phoneNumbers.map { phoneNumber ->
                            phoneNumber.label to phoneNumber.phoneNumber
                        },
                ),
        )
    }

    fun onHelpClicked() {
        navigation.navigate(
            actionId = CoreUserProfile.toSupport,
            args = InstitutionDestinations.Support.Args,
        )
    }

    fun onDialogDismissed() {
        viewState.update { it.copy(showAddPhotoDialog = false) }
    }

    fun onTakePhotoClicked() {
        viewState.update { it.copy(showAddPhotoDialog = false) }
        launchCameraIntent.call()
    }

    fun onChoosePhotoClicked() {
        viewState.update { it.copy(showAddPhotoDialog = false) }
        launchGalleryIntent.call()
    }

    /**
     * Runs in viewModelScope, so leaving the screen cancels the copy.
     */
    fun onGalleryImageChosen(
        application: Application,
        uri: Uri,
    ) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    // Either.catch turns a failure in decoding, encoding or writing into a Left
                    // rather than a crash.
                    Either
                        .catch {
                            // Decodes the whole image into a Bitmap and re-encodes it as PNG,
                            // which is lossless, so the quality value of 100 has no effect.
                            val imageData: ByteArray =
                                MediaStore.Images.Media.getBitmap(application.contentResolver, uri).let { bitmap ->
                                    val stream = ByteArrayOutputStream()
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    stream.toByteArray()
                                }
                            // Gives the coroutine a cancellation check between the heavy decode
                            // and the file write.
                            yield()
                            // Save the image to a temp file so it can be passed to the crop destination
                            application.createOriginalTempPhoto()
                            // FileOutputStream truncates the temp photo file by default, so a
                            // previous photo is fully replaced. This is the same file the crop
                            // destination reads as its source.
                            FileOutputStream(application.tempPhotoFile()).use { outputStream ->
                                outputStream.write(imageData)
                            }
                        }
                }

            // Handled after withContext returns, back on the coroutine's original context, so
            // navigation and events are not emitted from the IO thread.
            when (result) {
                is Right -> navigateToCropProfilePhoto(application)
                is Left -> {
                    // Don't crash; log the failure and tell the user the photo couldn't be used
                    Logs.logException(result.value)
                    showCropFailureMessage.call()
                }
            }
        }
    }

    /**
     * The camera path writes nothing here. It navigates at once, using the same temp photo file as
     * the crop source.
     */
    fun onPhotoTaken(application: Application) {
        navigateToCropProfilePhoto(application)
    }

    private fun navigateToCropProfilePhoto(application: Application) {
        // Without a loaded user there is no id, so no navigation happens, even after a gallery
        // image was saved successfully.
        val welnemexUserId = viewState.value.user?.welnemexId ?: return
        navigation.navigate(
            actionId = CoreUserProfile.toCropProfilePhoto,
            args =
                CropProfilePhoto.Args(
                    userId = welnemexUserId,
                    source = application.tempPhotoFile().toUri(),
                    destination = application.tempCroppedFile().toUri(),
                ),
        )
    }

    /**
     * Only these two use cases are cleared here. The organization load and the gallery copy run in
     * viewModelScope, which is cancelled when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        observeUserUseCase.clear()
        getUserPhoneNumbersUseCase.clear()
    }
}
