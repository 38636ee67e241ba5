/*
 * Holds the use cases for reading the user, updating the profile and updating the profile photo,
 * plus UserProfileUtil, and turns them into a ViewModelProvider.Factory for
 * SignInAggregationUserProfileViewModel.
 */
package com.welnemex.grip.user.profile

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase

class SignInAggregationUserProfileViewModelFactory(
  private val readUserUseCase: ReadUserUseCase,
  private val updateProfileUseCase: UpdateUserProfileUseCase,
  private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
  private val userProfileUtil: UserProfileUtil
) {
  /**
   * Returns a new factory on each call; the lambda passed to viewModelFactory builds the view
   * model from the four held dependencies, in constructor order.
   */
  fun create(): ViewModelProvider.Factory =
    viewModelFactory {
      SignInAggregationUserProfileViewModel(
        readUserUseCase,
        updateProfileUseCase,
        updateUserProfilePhotoUseCase,
        userProfileUtil
      )
    }
}
