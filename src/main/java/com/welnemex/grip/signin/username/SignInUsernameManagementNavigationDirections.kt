/*
 * Lists the destinations the username-management sign-in step can lead to, as a sealed set so a
 * `when` over them can be exhaustive. Only three carry data: the out-of-band channel options to
 * choose from, the questions to answer, and the local id of an existing user.
 */
package com.welnemex.grip.signin.username

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

sealed class SignInUsernameManagementNavigationDirections {
  object Success : SignInUsernameManagementNavigationDirections()
  data class ChooseOobChannel(val options: List<LoginOption>) :
    SignInUsernameManagementNavigationDirections()
  object VerifyOob: SignInUsernameManagementNavigationDirections()
  data class AnswerQuestions(val questions: List<String>) :
    SignInUsernameManagementNavigationDirections()
  object Setup2fa : SignInUsernameManagementNavigationDirections()
  object ChangePassword : SignInUsernameManagementNavigationDirections()
  object AccountDormant : SignInUsernameManagementNavigationDirections()
  object AccountLocked : SignInUsernameManagementNavigationDirections()
  data class ExistingUserFound(val localUserId: UUID): SignInUsernameManagementNavigationDirections()
}
