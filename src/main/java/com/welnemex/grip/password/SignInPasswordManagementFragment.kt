/*
 * Shows a password-change screen for a user who is not yet signed in, switching between a spinner,
 * an editing form and an empty state based on view states observed from an activity-scoped view
 * model. Form events from the editing view are forwarded straight back to that view model.
 * Account-locked and memo mode errors appear as child dialogs found by tag, so repeated state
 * emissions never stack duplicates. Dialog button callbacks are routed by the same tags, either to
 * acknowledge the error or to delete the local user.
 */
package com.welnemex.grip.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.widget.ProgressView
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewState
import javax.inject.Inject

/**
 * A screen for pre-login users to manage their password.
 */
class SignInPasswordManagementFragment : BaseFragment(), ConfirmationDialogFragment.Callbacks, SignInPasswordManagementView.Callbacks {

  /*************************************************
   * View Model
   ***********************************************/
  @Inject
  lateinit var viewModelFactory: SignInViewModelFactory
  /**
   * The view model is created through the injected factory on first access, so inject must run
   * before viewModel is read; the factory must yield a SignInPasswordManagementViewModel, or the
   * cast in the getter throws.
   */
  private val viewModelDelegate = activityViewModels<SignInViewModel> { viewModelFactory.create() }
  private val viewModel
    get() = viewModelDelegate.value as SignInPasswordManagementViewModel

  /*************************************************
   * View Vars
   ***********************************************/
  lateinit var passwordManagementContainer: ViewGroup
  /**
   * These are assigned in onViewCreated, and reading them before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var passwordManagementLoading: ProgressView
  lateinit var passwordManagementEditing: SignInPasswordManagementView

  /*************************************************
   * Lifecycle
   ***********************************************/
  override fun inject(fragmentComponent: FragmentComponent) {
    fragmentComponent.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_sign_in_password_management, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    passwordManagementContainer = view.findViewById(R.id.password_management_container)
    passwordManagementLoading = view.findViewById(R.id.password_management_loading)
    passwordManagementEditing = view.findViewById(R.id.password_management_editing)
    // Without this assignment, the form's edit, submit, rules-toggle and error callbacks would
    // never reach the overrides below.
    passwordManagementEditing.callbacks = this

    // Observing with viewLifecycleOwner redelivers the latest state whenever the view is
    // recreated, which is why the dialog handlers check for an existing dialog before showing one.
    viewModel.viewState.observe(viewLifecycleOwner, ::updateDisplay)
  }

  /*
   * Handlers
   */
  private fun updateDisplay(viewState: SignInPasswordManagementViewState) {
    // The visibility changes made later in this call are animated as one transition.
    TransitionManager.beginDelayedTransition(passwordManagementContainer)

    when (val state = viewState.passwordManagementState) {
      is PasswordManagementViewState.Loading -> {
        passwordManagementLoading.visibility = View.VISIBLE
        passwordManagementEditing.visibility = View.GONE
      }
      is PasswordManagementViewState.Editing -> {
        // This check runs on every Editing emission, not just the first, so onAccountLocked has to
        // ignore repeats.
        if (state.isAccountLocked) {
          onAccountLocked()
        }
        // This is called with the current flag on every Editing emission, so the same call shows
        // the dialog when it is true and dismisses it when it turns false.
        handleMemoModeError(state.showingMemoModeError)

        passwordManagementLoading.visibility = View.GONE
        passwordManagementEditing.visibility = View.VISIBLE
        passwordManagementEditing.setViewState(state)
      }
      is PasswordManagementViewState.Finished -> {
        passwordManagementLoading.visibility = View.GONE
        passwordManagementEditing.visibility = View.GONE
      }
    }
  }

  // SignInPasswordManagementView.Callbacks
  override fun onUpdateNewPassword(newPassword: String) {
    viewModel.onNewPasswordUpdated(newPassword)
  }

  override fun onSubmitNewPassword() {
    viewModel.onSubmitPasswordClicked()
  }

  override fun onTogglePasswordRules() {
    viewModel.onPasswordRulesToggled()
  }

  override fun onErrorAcknowledged() {
    viewModel.onErrorAcknowledged()
  }

  private fun onAccountLocked() {
    val accountLockedDialogTag: String = TAG_ACCOUNT_LOCKED_DIALOG
    // A dialog restored by the child fragment manager after recreation is found here too, so a
    // second copy is not shown.
    var accountLockedDialogFragment: DialogFragment? = childFragmentManager.findFragmentByTag(accountLockedDialogTag) as? DialogFragment
    // Ensure we're not already showing the account locked dialog
    if (accountLockedDialogFragment != null) {
      return
    }

    // Show the account locked dialog
    accountLockedDialogFragment = ContactInstitutionDialogFragment.Builder(R.string.account_locked_message)
      .withTitleResId(R.string.account_locked)
      .withOwnedByActivity(false)
      .build()
    accountLockedDialogFragment.show(childFragmentManager, accountLockedDialogTag)
  }

  /**
   * Handle showing memo mode error if applicable
   *
   * @param showingMemoModeError Whether memo mode error should be displayed
   */
  private fun handleMemoModeError(showingMemoModeError: Boolean) {
    // Show warning dialog if memo mode error should be shown and we aren't showing it
    // Dismiss the warning dialog if we are showing it and we aren't configured to show it anymore
    val memoModeDialogTag = TAG_MEMO_MODE_DIALOG
    val memoModeDialogFragment = childFragmentManager.findFragmentByTag(memoModeDialogTag) as DialogFragment?
    if (showingMemoModeError) {
      if (memoModeDialogFragment == null) {
        val newMemoModeDialogFragment = ConfirmationDialogFragment.Builder(R.string.maintenance_mode_error_message,
          R.string.ok)
          .withTitleResId(R.string.change_password_is_unavailable)
          .withOwnedByActivity(false)
          .build()
        newMemoModeDialogFragment.show(childFragmentManager, memoModeDialogTag)
      }
    } else if (memoModeDialogFragment != null) {
      // This runs when an Editing state arrives with the flag cleared while the dialog is still
      // attached.
      memoModeDialogFragment.dismiss()
    }
  }

  /**
   * [com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment.Callbacks]
   */
  override fun onDialogPositiveClicked(tag: String?) {
    // Only the memo mode dialog's positive button acknowledges the error; positive clicks with any
    // other tag are ignored.
    if (TAG_MEMO_MODE_DIALOG == tag) {
      viewModel.onErrorAcknowledged()
    }
  }

  override fun onDialogNegativeClicked(tag: String?) {
    // A negative click on the account-locked dialog signs the user out with reason AccountLocked;
    // the cast requires the host activity to be a BaseActivity.
    if (TAG_ACCOUNT_LOCKED_DIALOG == tag) {
      // Logout the pre-login user
      (activity as BaseActivity).deleteLocalUser(reason = SignOutReason.AccountLocked)
    }
  }

  companion object {
    /**
     * These tags serve as both the fragment manager keys and the callback discriminators, so a
     * dialog shown under one tag is only handled by the branch matching that same string.
     */
    val TAG_MEMO_MODE_DIALOG = "memoModeDialog"
    val TAG_ACCOUNT_LOCKED_DIALOG = "accountLockedDialog"

    @JvmStatic
    fun newInstance() = SignInPasswordManagementFragment()
  }
}
