package com.welnemex.grip.user.profile

import android.graphics.Rect
import android.view.View
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.displayName
import com.welnemex.android.user.model.UserId
import com.welnemex.grip.databinding.FragmentSignInAggregationUserProfileBinding
import kotlin.math.max
import kotlin.math.min

private fun FragmentSignInAggregationUserProfileBinding.render(
  state: SignInAggregationUserProfileViewState,
  userProfileUtil: UserProfileUtil
) {
  state.originalUser?.let {
    val userId = UserId(it.welnemexId)
    val profileImageView = profilePhoto
    userProfileUtil.loadProfilePhoto(userId, profileImageView)
  }
  fullName.text = state.originalUser?.let { user -> user.displayName() }
  firstName.setTextIfChangedAndSetCursorAtEnd(state.firstName)
  lastName.setTextIfChangedAndSetCursorAtEnd(state.lastName)
  email.setTextIfChangedAndSetCursorAtEnd(state.email)
  phone.setTextIfChangedAndSetCursorAtEnd(state.phoneNumber)
  submit.setButtonEnabled(state.submitEnabled())
  submit.showProgress(state.isSubmitting)
  // The keyboard is hidden while submitting, and the fields below are disabled for the same
  // period.
  if (state.isSubmitting) {
    ViewUtil.hideKeyboard(root)
  }
  profilePhotoContainer.isClickable = !state.isSubmitting
  cropLayout.visibility = if (state.showCropPhoto) View.VISIBLE else View.GONE

  firstName.isEnabled = !state.isSubmitting
  lastName.isEnabled = !state.isSubmitting
  email.isEnabled = !state.isSubmitting
  phone.isEnabled = !state.isSubmitting

  // errorMessage is a string resource id, resolved against the root view's context.
  if (state.errorMessage != null) {
    errorView.showError(root.context.getString(state.errorMessage), animate = false)
    errorContainer.visibility = View.VISIBLE
  } else {
    errorContainer.visibility = View.GONE
    errorView.hideError(animate = false)
  }
}

/**
 * Stops any running crop animations first so they do not overlap the transition started below.
 */
private fun FragmentSignInAggregationUserProfileBinding.beginImageTransformTransition() {
  cropView.cropImageView.cancelAllAnimations()
  TransitionManager.beginDelayedTransition(cropView, ChangeImageTransform())
}

private fun FragmentSignInAggregationUserProfileBinding.initializeCropImageView() {
  with(cropView.cropImageView) {
    // Caps the cropped result at 512 by 512.
    setMaxResultImageSizeX(512)
    setMaxResultImageSizeY(512)
  }
}

/**
 * Undoes the current rotation and zooms out to the minimum scale, so a later crop starts from a
 * known base.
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
 * Example: a 1000x800 crop view and a 200x100 face give scale 0.6 * 800 / 200 = 2.4. The face's
 * longer side then spans 60% of the view's shorter side.
 */
private fun FragmentSignInAggregationUserProfileBinding.cropToFace(faceBounds: Rect) {
  resetCropZoom()

  val screenBounds = min(cropView.width, cropView.height)
  val screenPadding = 0.60f
  val scale = (screenPadding * screenBounds) / max(faceBounds.width(), faceBounds.height())

  // Throws if the crop view holds no bitmap yet.
  val viewBitmap = cropView.cropImageView.viewBitmap!!
  val imageCenterX = viewBitmap.width / 2f
  val imageCenterY = viewBitmap.height / 2f
  val offsetX = imageCenterX - faceBounds.exactCenterX()
  val offsetY = imageCenterY - faceBounds.exactCenterY()

  with(cropView.cropImageView) {
    zoomInImage(scale)
    // The offset moves the face centre onto the image centre and is multiplied by the scale to
    // match the zoom.
    postTranslate(offsetX * scale, offsetY * scale)
    setImageToWrapCropBounds(false)
  }
}
