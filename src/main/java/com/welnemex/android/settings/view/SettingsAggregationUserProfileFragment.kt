/*
 * Edits a user profile (photo, first and last name, email, phone) by forwarding every click and
 * text edit to a fragment-scoped view model and rendering its view state back into the bound views
 * and dialogs. One-shot view model events start the camera permission request, the gallery picker,
 * a success snackbar or a crop-failure toast. Camera and gallery results come back through
 * activity result launchers and go straight to the view model. Dialog callbacks from the add-photo
 * and confirmation dialogs also go to the view model.
 */
package com.welnemex.android.settings.view

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.activitycontract.ChooseFromGalleryActivityResultContract
import com.welnemex.android.common.ui.activitycontract.ImageCaptureActivityResultContract
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.createOriginalTempPhoto
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.view.AddPhotoDialogFragment
import com.welnemex.android.common.ui.view.renderAddPhotoDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentAggregationSettingsUserProfileBinding
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModel
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewState
import com.welnemex.android.settings.presentation.agguserprofile.submitEnabled
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.displayName
import com.welnemex.android.user.model.UserId

/**
 * Because of the constructor parameters, the fragment manager can only rebuild this fragment
 * through a FragmentFactory that supplies them, not through the default no-argument path.
 */
class SettingsAggregationUserProfileFragment(
    val factory: SettingsAggregationUserProfileViewModelFactory,
    val userProfileUtil: UserProfileUtil
) : Fragment(R.layout.fragment_aggregation_settings_user_profile),
    ViewStateConfirmationDialogFragment.Callbacks,
    AddPhotoDialogFragment.Callbacks {

    /**
     * This is null whenever the parent is not a SettingsDualPaneFragment, and onResume uses that
     * to tell standalone hosting from dual-pane hosting.
     */
    private val dualPaneViewModel by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    /**
     * The factory runs only when no view model exists yet for this fragment, so one view model and
     * its state outlive view recreation.
     */
    val viewModel: SettingsAggregationUserProfileViewModel by viewModels { factory.create() }

    val views by viewBindings(FragmentAggregationSettingsUserProfileBinding::bind)

    /**
     * These launchers are registered in property initializers, which run before the fragment is
     * created, as result registration requires.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The capture launcher is declared further down, but this lambda only runs after
                // construction has finished. A denied permission ends here with no message.
                captureImageLauncher.launch(requireContext().createOriginalTempPhoto())
            }
        }

    private val chooseFromGalleryLauncher =
        registerForActivityResult(ChooseFromGalleryActivityResultContract()) { uri ->
            if (uri != null) {
                // The application context is passed, so the view model never receives this
                // fragment's context.
                viewModel.onGalleryImageChosen(requireContext().applicationContext as Application, uri)
            } else {
                // A null result from the picker, for any reason, gets a short toast and is not
                // forwarded.
                Toast.makeText(requireContext(), R.string.unable_to_choose_photo_from_library, Toast.LENGTH_SHORT).show()
            }
        }

    private val captureImageLauncher =
        registerForActivityResult(ImageCaptureActivityResultContract()) { tookPhoto ->
            if (tookPhoto) {
                // onPhotoTaken receives no location, only the Application, although a temp photo
                // was created before launch.
                viewModel.onPhotoTaken(requireContext().applicationContext as Application)
            } else {
                Toast.makeText(requireContext(), R.string.unable_to_take_photo, Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and added
     * again once when it is recreated, never duplicated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.profilePhotoContainer.setOnClickListener { viewModel.onEditProfilePhoto() }
        views.editPreferredNameButton.setOnClickListener { viewModel.onEditPreferredNameClicked() }
        // Each edit goes to the view model, and render writes the resulting state back into these
        // same fields, so the fields and the state form a loop.
        views.firstName.addAfterTextChangedListener { viewModel.onFirstNameChanged(it.toString()) }
        views.lastName.addAfterTextChangedListener { viewModel.onLastNameChanged(it.toString()) }
        views.email.addAfterTextChangedListener { viewModel.onEmailChanged(it.toString()) }
        views.phone.addAfterTextChangedListener { viewModel.onPhoneNumberChanged(it.toString()) }
        // Pressing Done on the phone field, the last input, starts the same save as the button.
        views.phone.setIMEActionDoneListener { viewModel.onSaveClicked() }
        views.save.setOnSingleClickListener { viewModel.onSaveClicked() }
        // Every emission renders the whole state. The tags let each dialog helper find a dialog
        // already showing under that tag.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            views.render(viewState)
            renderAddPhotoDialogFragment(viewState.showingAddPhotoDialog, TAG_ADD_PHOTO_DIALOG)
            renderProgressDialog(viewState.progressMessage, TAG_PROGRESS)
            renderConfirmationDialog(viewState.errorDialog, TAG_ERROR)
        }
        viewModel.navigation.observeWith(this)
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            renderSuccessSnackbar(requireView(), R.string.your_profile_was_updated_successfully)
        }
        // The event only asks for the camera permission. The capture itself starts in the
        // permission callback, and only if the permission is granted.
        viewModel.launchCameraIntent.observe(viewLifecycleOwner) {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
        viewModel.launchGalleryIntent.observe(viewLifecycleOwner) {
            chooseFromGalleryLauncher.launch(Unit)
        }
        viewModel.showCropFailureMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.unable_to_crop_photo, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The photo loads only when the original user and its welnemexId are both non-null. The header
     * name comes from originalUser, so it shows the saved name, not the typed one.
     */
    fun FragmentAggregationSettingsUserProfileBinding.render(state: SettingsAggregationUserProfileViewState) {
        state.originalUser?.welnemexId?.let {
            userProfileUtil.loadProfilePhoto(UserId(it), profilePhoto)
        }
        fullName.text = state.originalUser?.displayName()
        firstName.setTextIfChangedAndSetCursorAtEnd(state.firstName)
        lastName.setTextIfChangedAndSetCursorAtEnd(state.lastName)
        email.setTextIfChangedAndSetCursorAtEnd(state.email)
        phone.setTextIfChangedAndSetCursorAtEnd(state.phoneNumber)
        // submitEnabled derives the button state from the whole state, so save is recomputed on
        // every render.
        save.isEnabled = state.submitEnabled()
    }

    /**
     * The tag is ignored, so every confirmation dialog button goes to the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onAddUserProfilePhotoDialogDismissed() {
        viewModel.onAddPhotoDismissed()
    }

    override fun onTakePhoto() {
        viewModel.onTakePhoto()
    }

    override fun onChoosePhoto() {
        viewModel.onChooseFromGallery()
    }

    /**
     * The navigation drawer highlight is set whether or not the fragment is inside the dual-pane
     * screen. Only the toolbar depends on that.
     */
    override fun onResume() {
        super.onResume()
        // Only set the toolbar when not hosted inside the dual pane settings screen
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.profile),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from staying open over the next screen.
        ViewUtil.hideKeyboard(view)
    }

    /**
     * The three dialogs are looked up in the fragment manager by these distinct tags, so the tags
     * must stay unique.
     */
    companion object {
        private const val TAG_ERROR = "TAG_ERROR"
        private const val TAG_ADD_PHOTO_DIALOG = "TAG_ADD_PHOTO_DIALOG"
        private const val TAG_PROGRESS = "TAG_PROGRESS"
    }
}
