/*
 * Renders a profile screen from the view model's state and sends user actions back to it.
 * onViewCreated binds the layout, forwards clicks to the view model and observes its LiveData
 * streams. Each viewState emission redraws the whole screen through render, which hands the
 * organization and phone sections to their own helpers. Photo events from the view model and the
 * add-photo dialog start Activity Result launchers. Camera permission leads to a temp file and a
 * capture, while the gallery picker returns a Uri. Each outcome goes back to the view model, or
 * shows a toast when it fails.
 */
package com.welnemex.android.settings.view

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.activitycontract.ChooseFromGalleryActivityResultContract
import com.welnemex.android.common.ui.activitycontract.ImageCaptureActivityResultContract
import com.welnemex.android.common.ui.createOriginalTempPhoto
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.view.AddPhotoDialogFragment
import com.welnemex.android.common.ui.view.renderAddPhotoDialogFragment
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.organization.presentation.displayString
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentCoreUserProfileBinding
import com.welnemex.android.settings.presentation.coreuserprofile.CoreUserProfileViewState
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberController
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModel
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.coreuserprofile.helpText
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.displayName
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.android.utils.formatZipCode
import java.io.File

/**
 * The constructor takes arguments, so Android's default no-argument instantiation cannot recreate
 * this fragment; a FragmentFactory that supplies the factory and userProfileUtil is needed.
 */
class SettingsCoreUserProfileFragment(
    val factory: SettingsCoreUserProfileViewModelFactory,
    val userProfileUtil: UserProfileUtil,
) : Fragment(R.layout.fragment_core_user_profile), AddPhotoDialogFragment.Callbacks {

    companion object {
        /**
         * Fragment tag passed to renderAddPhotoDialogFragment on every view-state emission to
         * identify the add-photo dialog.
         */
        private const val TAG_ADD_PHOTO = "TAG_ADD_PHOTO"
    }

    /**
     * The trailing lambda supplies the factory and is used only when this fragment's
     * ViewModelStore holds no instance yet, so an existing view model is kept across configuration
     * changes.
     */
    val viewModel by viewModels<SettingsCoreUserProfileViewModel> { factory.create() }

    /**
     * The ViewModel of the parent `SettingsDualPaneFragment`, or `null` when this fragment
     * is not hosted by a `SettingsDualPaneFragment`.
     */
    private val dualPaneViewModel by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    /**
     * The phone-number edit listener is set in onCreate, so it is registered once per fragment
     * instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnPhoneNumbersEditedListener {
            onPhoneNumbersEdited()
        }
    }

    fun onPhoneNumbersEdited() {
        viewModel.onPhoneNumbersUpdated()
    }

    /**
     * All three launchers are registered in property initializers, which run while the fragment is
     * constructed; the Activity Result API requires registration before the fragment is created.
     * This callback refers to captureImageLauncher, declared below, but only runs after
     * construction, so that order is fine.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Runs only when permission is granted; a denial ends the flow silently. The new
                // temp file is passed to the capture contract as the place to write the photo.
                val capturedPhotoFile = requireContext().createOriginalTempPhoto()
                captureImageLauncher.launch(capturedPhotoFile)
            }
        }

    private val chooseFromGalleryLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(ChooseFromGalleryActivityResultContract()) { uri ->
            if (uri != null) {
                // The application context is passed rather than the activity, so the view model,
                // which outlives the view, holds no activity reference.
                viewModel.onGalleryImageChosen(requireContext().applicationContext as Application, uri)
            } else {
                // A null Uri means no image came back from the picker, for example when the user
                // backs out.
                Toast.makeText(requireContext(), R.string.unable_to_choose_photo_from_library, Toast.LENGTH_SHORT).show()
            }
        }

    private val captureImageLauncher: ActivityResultLauncher<File?> =
        registerForActivityResult(ImageCaptureActivityResultContract()) {
            // The capture contract yields a boolean: true means the camera reported success
            // writing to the file from step 78.
            if (it) {
                viewModel.onPhotoTaken(requireContext().applicationContext as Application)
            } else {
                Toast.makeText(requireContext(), R.string.unable_to_take_photo, Toast.LENGTH_SHORT).show()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is a local, captured only by listeners and observers tied to this view, so
        // nothing keeps it after the view is destroyed.
        val binding = FragmentCoreUserProfileBinding.bind(view)

        binding.profilePhotoContainer.setOnSingleClickListener { viewModel.onEditProfilePhotoClicked() }
        binding.editPreferredNameButton.setOnSingleClickListener { viewModel.onEditPreferredNameClicked() }
        binding.editAddress.setOnSingleClickListener { viewModel.onEditAddressClicked() }
        binding.editEmail.setOnSingleClickListener { viewModel.onEditEmailClicked() }
        binding.helpTextFooter.setOnSingleClickListener { viewModel.onHelpClicked() }
        binding.phoneRetry.setOnSingleClickListener { viewModel.onRetryGetPhoneNumbersClicked() }
        binding.organizationDetailsRetry.setOnSingleClickListener { viewModel.onRetryOrganizationSummaryClicked() }

        // A new controller is built for each view. Its edit callback forwards phone edits to the
        // view model, and render updates its fields on every state.
        val phoneNumberController = PhoneNumberController {
            viewModel.onEditPhoneClicked()
        }

        binding.phoneList.layoutManager = LinearLayoutManager(context)
        binding.phoneList.isNestedScrollingEnabled = false
        binding.phoneList.adapter = phoneNumberController.adapter

        viewModel.navigation.observeWith(this)

        // These three streams are used as events: the emitted value is ignored and each emission
        // triggers one action. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.launchCameraIntent.observe(viewLifecycleOwner) {
            requestCameraPermission.launch(android.Manifest.permission.CAMERA)
        }
        viewModel.launchGalleryIntent.observe(viewLifecycleOwner) {
            chooseFromGalleryLauncher.launch(Unit)
        }
        viewModel.showCropFailureMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.unable_to_crop_photo, Toast.LENGTH_SHORT).show()
        }

        // The same binding and controller are reused for every emission. The dialog helper runs
        // each time, so the dialog's visibility always follows state.showAddPhotoDialog.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            render(binding, state, phoneNumberController)
            renderAddPhotoDialogFragment(state.showAddPhotoDialog, TAG_ADD_PHOTO)
        }
    }

    /**
     * Configures the toolbar only when this fragment is not hosted by a
     * [SettingsDualPaneFragment].
     */
    override fun onResume() {
        super.onResume()
        // Both casts throw ClassCastException if the host activity does not implement the
        // interface. The drawer highlight is set in either layout.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.profile),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    /**
     * Dialog events, forwarded to the viewModel.
     */
    override fun onAddUserProfilePhotoDialogDismissed() {
        viewModel.onDialogDismissed()
    }

    override fun onTakePhoto() {
        viewModel.onTakePhotoClicked()
    }

    override fun onChoosePhoto() {
        viewModel.onChoosePhotoClicked()
    }

    private fun render(
        binding: FragmentCoreUserProfileBinding,
        state: CoreUserProfileViewState,
        phoneNumberController: PhoneNumberController
    ) {
        // A null user means the profile has not arrived yet, so exactly one of the loading view
        // and the profile view is visible.
        binding.loadingView.isVisible = state.user == null
        binding.profileView.isVisible = state.user != null

        // The photo is loaded only when the user has a welnemexId. With no id, the image view
        // keeps whatever it already shows.
        state.user?.welnemexId?.let {
            userProfileUtil.loadProfilePhoto(userId = UserId(it), imageView = binding.profilePhoto)
        }
        binding.fullName.text = state.user?.displayName()
        binding.address.text = state.user?.address?.let {
            // A blank or null second street line adds no line. For example, "1 Main St", "Apt 4",
            // "Springfield", "IL" gives "1 Main St\nApt 4\nSpringfield, IL " followed by the
            // formatted zip; with no second line, the Apt line is dropped.
            val street2 = it.streetAddress2.takeIf { it?.isNotBlank() == true }?.let { "$it\n" } ?: ""
            "${it.streetAddress}\n$street2${it.city}, ${it.state} ${it.zip.formatZipCode()}"
        }
        // Address editing is hidden only for ChangeAddressMethod.NONE; every other method shows
        // the edit control.
        binding.editAddress.isVisible = state.changeAddressMethod != ChangeAddressMethod.NONE
        binding.email.text = state.user?.email
        binding.editEmail.isVisible = state.changeEmailEnabled
        // helpText may be null; the footer, which is also the help click target, is shown only
        // when text exists.
        val helpText = state.helpText(requireContext())
        binding.helpText.text = helpText
        binding.helpTextFooter.isVisible = helpText != null
        renderOrganizationSummaryViewState(binding, state.organizationSummaryViewState)
        renderPhoneViewState(binding, state, phoneNumberController)
    }

    private fun renderOrganizationSummaryViewState(
        binding: FragmentCoreUserProfileBinding,
        organizationSummaryViewState: OrganizationSummaryViewState
    ) {
        // NotAvailable hides the whole section. Every other state shows the container and exactly
        // one of the loading, error and content groups, so stale groups never overlap.
        when (organizationSummaryViewState) {
            OrganizationSummaryViewState.NotAvailable -> binding.organizationDetailsContainer.isVisible = false
            // Checking the organization id looks the same to the user as loading the summary.
            OrganizationSummaryViewState.CheckingOrganizationId,
            OrganizationSummaryViewState.Loading -> {
                binding.organizationDetailsContainer.isVisible = true
                binding.organizationLoadingStateGroup.isVisible = true
                binding.organizationErrorStateGroup.isVisible = false
                binding.organizationContentStateGroup.isVisible = false
            }
            OrganizationSummaryViewState.FailedToLoad -> {
                binding.organizationDetailsContainer.isVisible = true
                binding.organizationLoadingStateGroup.isVisible = false
                binding.organizationErrorStateGroup.isVisible = true
                binding.organizationContentStateGroup.isVisible = false
            }
            is OrganizationSummaryViewState.Loaded -> {
                binding.organizationDetailsContainer.isVisible = true
                binding.organizationLoadingStateGroup.isVisible = false
                binding.organizationErrorStateGroup.isVisible = false
                binding.organizationContentStateGroup.isVisible = true
                binding.organizationName.text = organizationSummaryViewState.organizationSummary.name
                // A null address or phone sets the text to null, which clears any earlier value
                // instead of leaving it shown.
                binding.organizationAddress.text = organizationSummaryViewState.organizationSummary.address?.displayString()
                binding.organizationPhone.text = organizationSummaryViewState.organizationSummary.phone?.formatUSPhoneNumber()
                binding.organizationEmail.text = organizationSummaryViewState.organizationSummary.email
            }
        }
    }

    private fun renderPhoneViewState(
        binding: FragmentCoreUserProfileBinding,
        state: CoreUserProfileViewState,
        phoneNumberController: PhoneNumberController
    ) {
        // In every branch exactly one of the list, error group and loading group is visible. The
        // controller's fields are only updated in the two branches that show the list.
        when (val pvs = state.phoneNumberViewState) {
            PhoneNumberViewState.CheckingAbility,
            PhoneNumberViewState.Loading -> {
                binding.phoneList.isVisible = false
                binding.phoneErrorStateGroup.isVisible = false
                binding.phoneLoadingStateGroup.isVisible = true
            }
            PhoneNumberViewState.Error -> {
                binding.phoneList.isVisible = false
                binding.phoneErrorStateGroup.isVisible = true
                binding.phoneLoadingStateGroup.isVisible = false
            }
            // Read-only mode shows one row, labelled with the phone-number string and holding the
            // user's number. A missing user or number gives an empty row, and the edit button is
            // hidden.
            PhoneNumberViewState.ReadOnlyPhoneNumber -> {
                binding.phoneList.isVisible = true
                binding.phoneErrorStateGroup.isVisible = false
                binding.phoneLoadingStateGroup.isVisible = false
                val phoneNumberLabel = requireContext().getString(R.string.phone_number)
                val phoneNumber = state.user?.phoneNumber ?: ""
                phoneNumberController.phoneNumbers = listOf(UserPhoneNumber(phoneNumberLabel, phoneNumber))
                phoneNumberController.showEditButton = false
            }
            is PhoneNumberViewState.EditablePhoneNumbers -> {
                binding.phoneList.isVisible = true
                binding.phoneErrorStateGroup.isVisible = false
                binding.phoneLoadingStateGroup.isVisible = false
                phoneNumberController.phoneNumbers = pvs.numbers
                phoneNumberController.showEditButton = true
            }
        }
    }
}
