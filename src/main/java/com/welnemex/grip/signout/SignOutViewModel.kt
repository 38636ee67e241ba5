/*
 * Runs a sign-out by asking the application to delete the user's device and account, then removes
 * the local user on success or shows a retry dialog on failure. deleteUser starts the request.
 * Each outcome is turned into a SignOutViewState transform and applied through performUpdate,
 * which replaces the observed viewState. Dialog clicks read the button strategies stored in that
 * state, so a retry reuses the user id and reason captured when the failure was shown.
 * Subscriptions are collected and disposed in onCleared.
 */
package com.welnemex.grip.signout

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.device.usecase.DeleteCurrentUserDeviceResult
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.orElseThrow
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class SignOutViewModel(
  private val application: GripApplication,
  private val userManager: UserManager,
  private val schedulers: SchedulerProvider
) : AndroidViewModel(application) {

  class Factory(
    private val application: GripApplication,
    private val userManager: UserManager,
    private val schedulers: SchedulerProvider
  ) {
    /**
     * Ignores the requested class and builds a SignOutViewModel from the held dependencies every
     * time. The cast is unchecked, so this factory should only be used to obtain SignOutViewModel.
     */
    fun create(): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return SignOutViewModel(application, userManager, schedulers) as T
        }
      }
    }
  }

  val viewState: NonNullMutableLiveData<SignOutViewState> =
      NonNullMutableLiveData(SignOutViewState(null, null, null, null))
  val autoTimeIntent: SingleLiveEvent<Unit> = SingleLiveEvent()

  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Resolved once at construction, so building the view model with no active user throws
   * IllegalStateException. It is the default target of deleteUser.
   */
  private val activeLocalUserId = userManager.getActiveUserId().orElseThrow {
    IllegalStateException("No active user found")
  }

  fun deleteUser(
    localUserId: UUID = activeLocalUserId,
    reason: SignOutReason,
    deepLink: Either<SignInDeepLink, DeepLink>? = null
  ) {
    // The username picks the path. If the user is missing or has no username, the user is removed
    // locally with no server request. Otherwise the deletion request runs on the io scheduler and
    // its result is handled on the ui scheduler.
    userManager.getUser(localUserId)
      .fold({ null }, { it.username.getOrNull() })
      ?.also { username ->
        application
          .requestUserDeletion(localUserId)
          .also { Logs.logMessage("Requesting Device and User delete for localId: $localUserId,  reason: $reason") }
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.ui())
          .doOnSubscribe {
            // Shows progress and drops any earlier dialog and button strategies as soon as the
            // request is subscribed, before a result arrives.
            performUpdate(showProgress(stringProviderForResource(R.string.removing_profile)))
          }
          .subscribeByDefault(onSuccess = {
            when (it) {
              DeleteCurrentUserDeviceResult.Success -> {
                // Ask the user to turn on automatic time updates
                if (reason is SignOutReason.Unauthorized && !reason.autoTimeUpdatesEnabled) {
                  autoTimeIntent.call()
                }
                // Only a successful server deletion removes the local user on this path. Both
                // failure branches leave the user in place until a retry succeeds.
                application.removeUser(localUserId, reason, deepLink)
                performUpdate(clearError())
              }
              DeleteCurrentUserDeviceResult.NetworkError -> {
                val userInitiated = reason.isUserInitiated()
                // Network errors get the connection dialog. The user id and reason are stored in
                // the state so that a positive click can retry.
                performUpdate(showNetworkFailure(localUserId, reason, userInitiated))
              }
              DeleteCurrentUserDeviceResult.BadRequest, DeleteCurrentUserDeviceResult.GenericFailure -> {
                val userInitiated = reason.isUserInitiated()
                // Bad requests and generic failures share one dialog, which needs the username for
                // its message when the sign-out was not user-initiated.
                performUpdate(showGenericFailure(localUserId, username, reason, userInitiated))
              }
            }
          })
          .addTo(disposables)
      }
      ?: run {
        // Reached when no username is found. The user is removed with no progress or error state
        // shown.
        application.removeUser(localUserId, reason, deepLink)
      }
  }

  fun onDialogClicked(type: DialogButton) {
    when (type) {
      DialogButton.POSITIVE -> onDialogPositiveClicked()
      DialogButton.NEGATIVE -> onDialogNegativeClicked()
      else -> { // Do nothing.
      }
    }
  }

  private fun onDialogPositiveClicked() {
    when (val strategy = viewState.value.positiveButtonStrategy) {
      is SignOutErrorPositiveButtonStrategy.RetryDelete -> {
        // The retry passes no deep link, so deleteUser falls back to null even if the first
        // attempt had one.
        deleteUser(strategy.localUserId, strategy.reason)
      }
      null -> {
        // do nothing
      }
    }
  }

  private fun onDialogNegativeClicked() {
    val strategy = viewState.value.negativeButtonStrategy
    // A Dismiss strategy exists only for user-initiated failures. For other reasons a negative
    // click leaves the dialog in place.
    if (strategy is SignOutErrorNegativeButtonStrategy.Dismiss) {
      performUpdate(clearError())
    }
  }

  fun onDialogCancelled() {
    performUpdate(clearError())
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  internal fun performUpdate(update: SignOutViewState.() -> SignOutViewState) {
    // viewState.value is never null here because the LiveData starts with an all-null
    // SignOutViewState.
    viewState.value = viewState.value.update()
  }

  private fun showProgress(message: StringProvider): SignOutViewState.() -> SignOutViewState = {
    copy(
        progressMessage = message,
        dialog = null,
        positiveButtonStrategy = null,
        negativeButtonStrategy = null
    )
  }

  internal fun clearError(): SignOutViewState.() -> SignOutViewState = {
    copy(
        progressMessage = null,
        dialog = null,
        positiveButtonStrategy = null,
        negativeButtonStrategy = null
    )
  }

  /**
   * For a user-initiated reason, such as SignOut, the dialog reads "sign out failed" and offers
   * Retry and Cancel, with Dismiss on the negative button. For other reasons it shows an
   * authentication title, a message naming the user, a Sign in label and no negative button. In
   * both cases the positive action retries the same deletion.
   */
  internal fun showGenericFailure(
    localUserId: UUID,
    username: String,
    reason: SignOutReason,
    userInitiated: Boolean
  ): SignOutViewState.() -> SignOutViewState = {
    val title = if (userInitiated)
      stringProviderForResource(R.string.sign_out_failed)
    else {
      stringProviderForResource(R.string.authentication_issue)
    }
    val msg = if (userInitiated)
      stringProviderForResource(R.string.user_initiated_sign_out_failure_message)
    else {
      stringProviderForResource(R.string.welnemex_initiated_sign_out_failure_message, username)
    }
    val positiveLabel = if (userInitiated)
      stringProviderForResource(R.string.retry)
    else {
      stringProviderForResource(R.string.sign_in)
    }

    val negativeLabel = stringProviderForResource(R.string.cancel)

    val dialogVS = ConfirmationDialogViewState(
        false,
        title,
        msg,
        positiveLabel,
        if (userInitiated) negativeLabel else null
    )

    copy(
        dialog = dialogVS,
        progressMessage = null,
        positiveButtonStrategy = SignOutErrorPositiveButtonStrategy.RetryDelete(
            localUserId = localUserId,
            reason = reason
        ),
        negativeButtonStrategy = if (userInitiated)
          SignOutErrorNegativeButtonStrategy.Dismiss
        else
          null
    )
  }

  /**
   * Uses the same button rules as showGenericFailure, but the title, message and Retry label stay
   * the same for every reason. Only the Cancel button and the Dismiss strategy depend on
   * userInitiated.
   */
  internal fun showNetworkFailure(
    localUserId: UUID,
    reason: SignOutReason,
    userInitiated: Boolean
  ): SignOutViewState.() -> SignOutViewState = {
    val title = stringProviderForResource(R.string.connection_error)
    val msg = stringProviderForResource(R.string.please_check_your_data_connection_and_try_again)
    val positiveLabel = stringProviderForResource(R.string.retry)
    val negativeLabel = stringProviderForResource(R.string.cancel)
    val dialogVS = ConfirmationDialogViewState(
        false,
        title,
        msg,
        positiveLabel,
        if (userInitiated) negativeLabel else null
    )

    copy(
        dialog = dialogVS,
        progressMessage = null,
        positiveButtonStrategy = SignOutErrorPositiveButtonStrategy.RetryDelete(
            localUserId = localUserId,
            reason = reason
        ),
        negativeButtonStrategy = if (userInitiated)
          SignOutErrorNegativeButtonStrategy.Dismiss
        else
          null
    )
  }

  /**
   * Explicit user actions count as user-initiated. System-triggered reasons such as Unauthorized
   * or AccountLocked do not, which removes the cancel option from failure dialogs.
   */
  internal fun SignOutReason.isUserInitiated() = when (this) {
    is SignOutReason.RemoveRequested,
    is SignOutReason.RecoveryRequested,
    is SignOutReason.ForgotPasscode,
    is SignOutReason.SignOut -> true

    is SignOutReason.Unauthorized,
    is SignOutReason.ExceededPasscodeAttempts,
    is SignOutReason.AccountLocked,
    is SignOutReason.ExistingUser,
    is SignOutReason.IncompleteSignIn,
    is SignOutReason.DatabaseNotCreated -> false
  }
}
