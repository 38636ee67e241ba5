/*
 * Immutable screen state that pairs the loaded user and UI flags with the four editable contact
 * fields.
 */
package com.welnemex.grip.user.profile

import androidx.annotation.StringRes
import com.welnemex.android.user.model.UserVo

/**
 * errorMessage carries a string resource id rather than text, or null.
 */
data class SignInAggregationUserProfileViewState(
  val originalUser: UserVo?,
  val loading: Boolean,
  val isSubmitting: Boolean,
  val showCropPhoto: Boolean,
  @StringRes val errorMessage: Int?,
  val showingAddPhotoDialog: Boolean,

  val firstName: String,
  val lastName: String,
  val email: String,
  val phoneNumber: String
)
