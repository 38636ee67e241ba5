/*
 * Builds the username-management view model for `ViewModelProvider`, passing it three sign-in use
 * cases and a dispatcher provider in constructor order. Every call returns that same view model
 * type, whatever `modelClass` asks for.
 */
package com.welnemex.grip.signin.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.utils.DispatcherProvider

class SignInUsernameManagementViewModelFactory(
  private val getUsernameRulesDuringSignInUseCase: GetUsernameRulesDuringSignInUseCase,
  private val validateUsernameDuringSignInUseCase: ValidateUsernameDuringSignInUseCase,
  private val changeUsernameDuringSignInUseCase: ChangeUsernameDuringSignInUseCase,
  private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

  /**
   * Erasure makes the cast to `T` unchecked. A `modelClass` other than this view model is not
   * caught here; the mismatch surfaces only where the caller uses the result.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    SignInUsernameManagementViewModel(
      getUsernameRulesDuringSignInUseCase,
      validateUsernameDuringSignInUseCase,
      changeUsernameDuringSignInUseCase,
      dispatchers,
    ) as T
}
