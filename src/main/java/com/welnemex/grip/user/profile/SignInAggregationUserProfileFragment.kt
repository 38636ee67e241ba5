/*
 * Runs the profile-completion step of sign-in: each edit to a text field is pushed into a
 * fragment-scoped view model, and every view state it emits is drawn back into the binding. A
 * profile photo comes from either the camera (after a permission request) or the gallery, and both
 * sources report back to the view model. A state with showCropPhoto then loads the temp photo into
 * a crop view. There the user rotates, resets, auto-crops to a face rectangle from the view model,
 * or saves the crop. When the view model signals navigateForward, the activity-scoped sign-in view
 * model is told the profile is complete.
 */
package com.welnemex.grip.user.profile

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.activitycontract.ChooseFromGalleryActivityResultContract
import com.welnemex.android.common.ui.activitycontract.ImageCaptureActivityResultContract
import com.welnemex.android.common.ui.createOriginalTempPhoto
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.tempCroppedFile
import com.welnemex.android.common.ui.tempPhotoFile
import com.welnemex.android.common.ui.view.AddPhotoDialogFragment
import com.welnemex.android.common.ui.view.renderAddPhotoDialogFragment
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentSignInAggregationUserProfileBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject
import kotlin.math.floor
import android.graphics.Rect
import androidx.transition.ChangeImageTransform
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.user.displayName
import com.welnemex.android.user.model.UserId
import kotlin.math.max
import kotlin.math.min

class SignInAggregationUserProfileFragment : BaseFragment(), AddPhotoDialogFragment.Callbacks {

    @Inject
    lateinit var userProfileUtil: UserProfileUtil

    @Inject
    lateinit var userProfileViewModelFactory: SignInAggregationUserProfileViewModelFactory

    @Inject
    lateinit var signInViewModelFactory: SignInViewModelFactory

    private val views by viewBindings(FragmentSignInAggregationUserProfileBinding::bind)
    /**
     * Scoped to this fragment, while signInViewModel is scoped to the activity and so is shared
     * with the rest of the sign-in flow.
     */
    private val viewModel: SignInAggregationUserProfileViewModel by viewModels {
        userProfileViewModelFactory.create()
    }
    private val signInViewModel: SignInViewModel by activityViewModels { signInViewModelFactory.create() }
    /**
     * Capture starts only when permission is granted; if it is denied, nothing further happens.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // captureImageLauncher is declared below, but this lambda reads it only when the
            // permission result arrives, after every property has been initialised.
            captureImageLauncher.launch(requireContext().createOriginalTempPhoto())
        }
    }
    /**
     * A null uri covers both a cancelled pick and a failed one, and both show the same toast.
     */
    private val chooseFromGalleryLauncher = registerForActivityResult(ChooseFromGalleryActivityResultContract()) { uri ->
        if (uri != null) {
            viewModel.onGalleryImageChosen(requireContext().applicationContext as Application, uri)
        } else {
            Toast.makeText(requireContext(), R.string.unable_to_choose_photo_from_library, Toast.LENGTH_SHORT).show()
        }
    }

    private val captureImageLauncher = registerForActivityResult(ImageCaptureActivityResultContract()) { imageCapturedSuccessful ->
        if (imageCapturedSuccessful) {
            viewModel.onPhotoTaken()
        } else {
            Toast.makeText(requireContext(), R.string.unable_to_take_photo, Toast.LENGTH_SHORT).show()
        }
    }


    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sign_in_aggregation_user_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(views) {
            profilePhotoContainer.setOnClickListener {
                viewModel.onEditProfilePhoto()
            }
            // Every keystroke reaches the view model; render writes the value back only if it
            // differs, so the two directions do not loop.
            firstName.addAfterTextChangedListener {
                viewModel.onFirstNameChanged(it.toString())
            }
            lastName.addAfterTextChangedListener {
                viewModel.onLastNameChanged(it.toString())
            }
            email.addAfterTextChangedListener {
                viewModel.onEmailChanged(it.toString())
            }
            phone.addAfterTextChangedListener {
                viewModel.onPhoneNumberChanged(it.toString())
            }
            // Pressing Done on the phone field saves just as the submit button does.
            phone.setIMEActionDoneListener {
                viewModel.onSaveClicked()
            }
            submit.setOnButtonClickListener {
                viewModel.onSaveClicked()
            }
            errorView.setOnErrorActionListener {
                viewModel.onErrorAcknowledged()
            }

            // The 512 by 512 output limit must be applied again after any resetCropImageView call.
            initializeCropImageView()

            rotateLeft.setOnSingleClickListener {
                beginImageTransformTransition()
                cropView.cropImageView.apply {
                    // Only rotate to the next 90 degree left step (15 -> 0, 91 -> 90)
                    val modCurrentAngle = (currentAngle + 360) % 90
                    val flooredModCurrentAngle = floor(modCurrentAngle.toDouble()).toFloat()
                    postRotate(if (flooredModCurrentAngle == 0f) -90f else -modCurrentAngle)
                }
            }

            rotateRight.setOnSingleClickListener {
                beginImageTransformTransition()
                cropView.cropImageView.apply {
                    // Only rotate to the next 90 degree right step
                    // (15 -> 90, -91 -> -90)
                    val modCurrentAngle = (currentAngle + 360) % 90
                    postRotate(90 - modCurrentAngle)
                }
            }

            reset.setOnSingleClickListener {
                resetCropZoom()
            }

            cropToFace.setOnSingleClickListener {
                // With no bitmap loaded yet, the tap is ignored.
                cropView.cropImageView.viewBitmap?.let { bitmap ->
                    viewModel.onSelectCropToFace(bitmap)
                }
            }

            done.setOnSingleClickListener {
                // Bitmap.compress ignores the quality value for lossless PNG; the view model is
                // passed along as the third argument.
                cropView.cropImageView.cropAndSaveImage(
                    Bitmap.CompressFormat.PNG,
                    100,
                    viewModel
                )
            }
        }

        // Every emission redraws the whole screen and shows or hides the add-photo dialog.
        viewModel.viewState.observe(viewLifecycleOwner) {
            views.render(it, userProfileUtil)
            renderAddPhotoDialogFragment(
                it.showingAddPhotoDialog,
                TAG_ADD_PROFILE_PHOTO_DIALOG
            )

            if (it.showCropPhoto) {
                // If this is not the first time displaying the cropping tool, reset the crop view
                if (views.cropView.cropImageView.imageInputPath != null) {
                    TransitionManager.beginDelayedTransition(views.cropView as ViewGroup)
                    views.cropView.resetCropImageView()
                    views.initializeCropImageView()
                }
                try {
                    // The camera or gallery image is read from the temp photo file, and the crop
                    // is written to the temp cropped file; any exception here goes to the view
                    // model as a crop failure.
                    views.cropView.cropImageView.setImageUri(
                        Uri.fromFile(requireContext().tempPhotoFile()),
                        Uri.fromFile(requireContext().tempCroppedFile())
                    )
                } catch (e: Exception) {
                    viewModel.onCropPhotoFailure()
                }
            } else {
                // The image is dropped while the crop layout is hidden.
                views.cropView.cropImageView.setImageDrawable(null)
            }
        }

        viewModel.launchCameraIntent.observe(viewLifecycleOwner) {
            // The camera is never opened directly; the permission callback above starts the
            // capture.
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }

        viewModel.launchGalleryIntent.observe(viewLifecycleOwner) {
            chooseFromGalleryLauncher.launch(Unit)
        }

        viewModel.cropToRect.observeNonNull(viewLifecycleOwner) {
            // The view model supplies a face rectangle, in the view bitmap's coordinates, for the
            // crop view to zoom onto.
            views.cropToFace(it)
        }

        viewModel.toastMessage.observeNonNull(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        viewModel.navigateForward.observe(viewLifecycleOwner) {
            // Hands control back to the shared sign-in flow.
            signInViewModel.onProfileCompleted()
        }
    }

    /**
     * The dialog callbacks below only forward each choice to the view model, which decides what to
     * open.
     */
    override fun onAddUserProfilePhotoDialogDismissed() {
        viewModel.onAddPhotoDismissed()
    }

    override fun onTakePhoto() {
        viewModel.onTakePhoto()
    }

    override fun onChoosePhoto() {
        viewModel.onChooseFromGallery()
    }

    companion object {
        fun newInstance(): SignInAggregationUserProfileFragment {
            return SignInAggregationUserProfileFragment()
        }

        /**
         * The fragment tag under which renderAddPhotoDialogFragment looks up the add-photo dialog.
         */
        private const val TAG_ADD_PROFILE_PHOTO_DIALOG = "ADD_PROFILE_PHOTO_DIALOG"
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the photo container after a 500 ms delay.
        AccessibilityUtil.delayedEventFocusForAccessibility(views.profilePhotoContainer, 500)
    }
}

private fun FragmentSignInAggregationUserProfileBinding.render(
  state: SignInAggregationUserProfileViewState,
  userProfileUtil: UserProfileUtil
) {
  // The photo and full name appear only once the original user is known; until then fullName is
  // set to null.
  state.originalUser?.let {
    val userId = UserId(it.welnemexId)
    val profileImageView = profilePhoto
    userProfileUtil.loadProfilePhoto(userId, profileImageView)
  }
  fullName.text = state.originalUser?.let { user -> user.displayName() }
  // Writing only changed text keeps the cursor from jumping and stops the after-text listeners
  // from firing again.
  firstName.setTextIfChangedAndSetCursorAtEnd(state.firstName)
  lastName.setTextIfChangedAndSetCursorAtEnd(state.lastName)
  email.setTextIfChangedAndSetCursorAtEnd(state.email)
  phone.setTextIfChangedAndSetCursorAtEnd(state.phoneNumber)
  submit.setButtonEnabled(state.submitEnabled())
  submit.showProgress(state.isSubmitting)
  // While a submit is running, the keyboard is hidden and the photo container and all four fields
  // are disabled.
  if (state.isSubmitting) {
    ViewUtil.hideKeyboard(root)
  }
  profilePhotoContainer.isClickable = !state.isSubmitting
  cropLayout.visibility = if (state.showCropPhoto) View.VISIBLE else View.GONE

  firstName.isEnabled = !state.isSubmitting
  lastName.isEnabled = !state.isSubmitting
  email.isEnabled = !state.isSubmitting
  phone.isEnabled = !state.isSubmitting

  // errorMessage is a string resource id, resolved through the root view's context.
  if (state.errorMessage != null) {
    errorView.showError(root.context.getString(state.errorMessage), animate = false)
    errorContainer.visibility = View.VISIBLE
  } else {
    errorContainer.visibility = View.GONE
    errorView.hideError(animate = false)
  }
}

private fun FragmentSignInAggregationUserProfileBinding.beginImageTransformTransition() {
  // Running animations are cancelled so the transition starts from a settled matrix.
  cropView.cropImageView.cancelAllAnimations()
  TransitionManager.beginDelayedTransition(cropView, ChangeImageTransform())
}

private fun FragmentSignInAggregationUserProfileBinding.initializeCropImageView() {
  with(cropView.cropImageView) {
    setMaxResultImageSizeX(512)
    setMaxResultImageSizeY(512)
  }
}

/**
 * Undoes all rotation by turning back by the current angle, zooms out to the minimum scale, then
 * snaps the image to fill the crop bounds without animation.
 */
private fun FragmentSignInAggregationUserProfileBinding.resetCropZoom() {
  beginImageTransformTransition()
  with(cropView.cropImageView) {
    postRotate(-currentAngle)
    zoomOutImage(minScale)
    setImageToWrapCropBounds(false)
  }
}

/**
 * Starts from the reset view. For a 1000x800 view, the shorter side is 800; a 200x100 face gives
 * scale 0.6*800/200 = 2.4. In a 1200x900 bitmap whose centre is (600,450), a face centred at
 * (300,200) gives an offset of (300,250), which is translated as (720,600).
 */
private fun FragmentSignInAggregationUserProfileBinding.cropToFace(faceBounds: Rect) {
  resetCropZoom()

  val screenBounds = min(cropView.width, cropView.height)
  val screenPadding = 0.60f
  val scale = (screenPadding * screenBounds) / max(faceBounds.width(), faceBounds.height())

  // Relies on a bitmap being loaded, as the crop-to-face tap required.
  val viewBitmap = cropView.cropImageView.viewBitmap!!
  val imageCenterX = viewBitmap.width / 2f
  val imageCenterY = viewBitmap.height / 2f
  val offsetX = imageCenterX - faceBounds.exactCenterX()
  val offsetY = imageCenterY - faceBounds.exactCenterY()

  with(cropView.cropImageView) {
    zoomInImage(scale)
    postTranslate(offsetX * scale, offsetY * scale)
    // Snaps the image back inside the crop bounds, in case the zoom and shift left gaps.
    setImageToWrapCropBounds(false)
  }
}
