/*
 * Hosts an image cropper for a user's profile photo: it loads the source image into the crop view,
 * offers rotate, reset and crop-to-face controls, and hands the final crop to the view model.
 * Button handlers drive the crop view's image matrix directly. State that needs work off the UI,
 * such as face detection, saving, dialogs and messages, round-trips through the view model's
 * observable streams. The face rectangle returned by the view model is applied back to the same
 * crop view. Arguments must be present before the view model is first used, because its factory
 * reads the user id from them.
 */
package com.welnemex.android.settings.view

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentCropProfilePhotoBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModel
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory
import com.welnemex.android.user.model.UserId
import kotlin.math.floor

/**
 * Implements the confirmation dialog callbacks so that button presses and cancellations reach the
 * view model.
 */
class CropUserProfilePhotoFragment(
    val factory: CropUserProfilePhotoViewModelFactory
) : Fragment(R.layout.fragment_crop_profile_photo),
    ViewStateConfirmationDialogFragment.Callbacks {

    // Arguments are passed as a single parcelable under a shared bundle key
    val args: SettingsDestinations.CropProfilePhoto.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? SettingsDestinations.CropProfilePhoto.Args)!!
    }
    /**
     * The view model is keyed by the user id from the arguments, so reading it resolves args first
     * and fails if the arguments bundle is missing.
     */
    val viewModel by viewModels<CropUserProfilePhotoViewModel> { factory.create(UserId(args.userId)) }

    /**
     * Tags let the progress dialog and confirmation dialog be found and replaced independently on
     * each state change.
     */
    companion object {
        private const val TAG_PROGRESS = "TAG_PROGRESS"
        private const val TAG_DIALOG = "TAG_DIALOG"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCropProfilePhotoBinding.bind(view)

        // The 512 by 512 result limit is set before the image is loaded.
        initializeCropImageView(binding)

        binding.rotateLeft.setOnSingleClickListener {
            beginImageTransformTransition(binding)
            with(binding.cropView.cropImageView) {
                // Finds how far the angle sits past the last multiple of 90. For example, an angle
                // of 30 gives 390 % 90 = 30. Adding 360 keeps the remainder non-negative for
                // angles down to -360.
                val currentRotation = (currentAngle + 360) % 90
                val canRotateLeft = floor(currentRotation) != 0f
                // If the image is off-axis, it snaps back to the previous multiple of 90: 30
                // rotates by -30 to reach 0. If it is aligned, it turns a full -90. Because of the
                // floor, an offset below one degree counts as aligned.
                val newAngle = if (canRotateLeft) -currentRotation else -90f
                postRotate(newAngle)
            }
        }

        binding.rotateRight.setOnSingleClickListener {
            beginImageTransformTransition(binding)
            with(binding.cropView.cropImageView) {
                val currentRotation = (currentAngle + 360) % 90
                // Always moves up to the next multiple of 90: 30 rotates by 60 to reach 90, and 0
                // rotates by 90.
                val newAngle = 90f - currentRotation
                postRotate(newAngle)
            }
        }

        binding.reset.setOnSingleClickListener { resetCropZoom(binding) }

        binding.cropToFace.setOnSingleClickListener {
            binding.cropView.cropImageView.viewBitmap?.let { viewModel.onSelectCropToFace(it) }
        }

        binding.done.setOnSingleClickListener {
            // The view model receives the crop result as the callback. PNG is lossless, so the
            // quality value of 100 has no effect on it.
            binding.cropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, viewModel)
        }

        // A load failure is reported to the view model rather than crashing the fragment.
        try {
            binding.cropView.cropImageView.setImageUri(args.source, args.destination)
        } catch (ex: Exception) {
            viewModel.onCropPhotoFailure()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            renderProgressDialog(if (state.showSubmitting) R.string.updating_user_profile else null, TAG_PROGRESS)
            renderConfirmationDialog(state.dialogState, TAG_DIALOG)
        }

        viewModel.navigation.observeWith(this)
        viewModel.showSuccessSnackbar.observeNonNull(viewLifecycleOwner) { renderSuccessSnackbar(view, it) }
        viewModel.toastMessage.observeNonNull(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.cropToRect.observeNonNull(viewLifecycleOwner) { cropToFace(binding, it) }
    }

    private fun beginImageTransformTransition(binding: FragmentCropProfilePhotoBinding) {
        with(binding.cropView) {
            // Running animations are cancelled first so the transition captures a settled image
            // matrix as its start state.
            cropImageView.cancelAllAnimations()
            TransitionManager.beginDelayedTransition(this, ChangeImageTransform())
        }
    }

    private fun initializeCropImageView(binding: FragmentCropProfilePhotoBinding) {
        with(binding.cropView.cropImageView) {
            setMaxResultImageSizeX(512)
            setMaxResultImageSizeY(512)
        }
    }

    private fun resetCropZoom(binding: FragmentCropProfilePhotoBinding) {
        beginImageTransformTransition(binding)

        with(binding.cropView.cropImageView) {
            // Undoes the whole rotation, then zooms fully out before re-fitting the image to the
            // crop bounds. This gives cropToFace a known starting transform.
            postRotate(-currentAngle)
            zoomOutImage(minScale)
            setImageToWrapCropBounds(false)
        }
    }

    private fun cropToFace(binding: FragmentCropProfilePhotoBinding, rect: Rect) {
        resetCropZoom(binding)

        // We want to take up 60% of the crop view
        val minCropViewSize = minOf(binding.cropView.width, binding.cropView.height)
        // Scales the larger side of the face rectangle to 60% of the crop view's smaller side. A
        // 1000 by 800 view with a 200 by 100 rectangle gives 480 / 200 = 2.4.
        val scale = (minCropViewSize * 0.60f) / maxOf(rect.width(), rect.height())

        val bitmap = binding.cropView.cropImageView.viewBitmap!!
        // Moves the rectangle's center onto the bitmap's center. The offset is multiplied by the
        // zoom because it is applied after zooming in.
        val horizontalTranslation = bitmap.width / 2f - rect.exactCenterX()
        val verticalTranslation = bitmap.height / 2f - rect.exactCenterY()

        with(binding.cropView.cropImageView) {
            zoomInImage(scale)
            postTranslate(horizontalTranslation * scale, verticalTranslation * scale)
            setImageToWrapCropBounds(false)
        }
    }

    /**
     * The tag is ignored, since only one confirmation dialog is used.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onResume() {
        super.onResume()
        // The hosting activity must implement both ToolbarCallbacks and NavigationDrawerCallbacks,
        // or these casts throw. The toolbar is set up again on every resume.
        with(requireActivity() as ToolbarCallbacks) {
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.BlackAndWhite(
                    "".asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }
}
