/*
 * Drives the dialog shown when an account is locked or dormant, and turns the user's button choice
 * into a sign-out or a call request. The primary institution stream fills the view state with the
 * self-recovery flag, the account identifier label and the phone number. onAccountLocked and
 * onAccountDormant then put a dialog and its type into that state. onDialogClicked reads the type,
 * clears the dialog, and emits on signOut or callInstitution. Factory builds the instance through
 * ViewModelProvider, scoped to the activity it is given.
 */
package com.welnemex.grip.sync

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import java.util.Locale

class AccountLockedViewModel(
    application: GripApplication,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider
) : AndroidViewModel(application) {

    /**
     * Starts with no dialog and no institution data, so recovery counts as unavailable until the
     * first institution arrives.
     */
    val viewState = NonNullMutableLiveData(AccountLockedViewState(
        dialog = null,
        dialogType = null,
        hasAccountRecovery = false,
        accountIdentifierLabelText = null,
        institutionPhoneNumber = null
    ))
    /**
     * Carries the institution phone number when the user presses the positive button on the call
     * dialog; set only from onDialogClicked.
     */
    val callInstitution = SingleLiveEvent<String>()
    /**
     * Carries why the user should be signed out: RecoveryRequested after the reset dialog's
     * positive button, AccountLocked after the negative button on either dialog.
     */
    val signOut = SingleLiveEvent<SignOutReason>()

    init {
        // Each institution emission overwrites only the three institution fields, leaving any open
        // dialog and its type untouched.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.applyUpdate {
                copy(
                    hasAccountRecovery = institution.abilities.selfRecovery,
                    accountIdentifierLabelText = institution.messages.accountIdentifierLabelText,
                    institutionPhoneNumber = institution.phoneNumber
                )
            }
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // Read before dismissDialog, which sets dialogType to null; reading it afterwards would
        // always land in the no-op branch.
        val dialogType = viewState.value.dialogType
        dismissDialog()

        // Buttons other than positive and negative, and clicks with no dialog type set, do nothing
        // beyond clearing the dialog.
        when (dialogType) {
            AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_RESET -> {
                when (type) {
                    DialogButton.POSITIVE -> signOut.value = SignOutReason.RecoveryRequested
                    DialogButton.NEGATIVE -> signOut.value = SignOutReason.AccountLocked
                    else -> { /* no-op */
                    }
                }
            }
            AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_CALL -> {
                when (type) {
                    // With no phone number received yet the click emits nothing, although the
                    // dialog has already been dismissed.
                    DialogButton.POSITIVE -> viewState.value.institutionPhoneNumber?.let { callInstitution.value = it }
                    DialogButton.NEGATIVE -> signOut.value = SignOutReason.AccountLocked
                    else -> { /* no-op */
                    }
                }
            }
            else -> { /* no-op */
            }
        }
    }

    fun onAccountLocked() {
        // Before any institution has arrived hasAccountRecovery is false, so the call dialog is
        // chosen.
        if (viewState.value.hasAccountRecovery) {
            showAccountLockedError()
        } else {
            showAccountLockedErrorWithCall()
        }
    }

    /**
     * Dormant accounts always get the call dialog, whatever hasAccountRecovery holds.
     */
    fun onAccountDormant() {
        showAccountLockedErrorWithCall()
    }

    private fun showAccountLockedError() {
        viewState.applyUpdate {
            val title = StringProvider.stringProviderForResource(R.string.your_account_is_locked)
            // The label is lowercased with the device's default locale, and an empty string is
            // used when the institution has not supplied one.
            val message = StringProvider.stringProviderForResource(
                R.string.account_needs_recovery_message,
                accountIdentifierLabelText?.lowercase(Locale.getDefault()) ?: ""
            )

            val confirmText = StringProvider.stringProviderForResource(R.string.reset_password)

            val dismissText = StringProvider.stringProviderForResource(R.string.cancel)

            // Pairing this dialog with the RESET type makes onDialogClicked map its positive
            // button to RecoveryRequested.
            copy(
                dialog = ConfirmationDialogViewState(
                    title = title,
                    message = message,
                    positiveButtonText = confirmText,
                    negativeButtonText = dismissText
                ),
                dialogType = AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_RESET
            )
        }
    }

    private fun showAccountLockedErrorWithCall() {
        viewState.applyUpdate {
            val title = StringProvider.stringProviderForResource(R.string.your_account_is_locked)

            val message = StringProvider.stringProviderForResource(R.string.account_needs_attention_message)

            val confirmText = StringProvider.stringProviderForResource(R.string.call_now)

            val dismissText = StringProvider.stringProviderForResource(R.string.cancel)

            copy(
                dialog = ConfirmationDialogViewState(
                    title = title,
                    message = message,
                    positiveButtonText = confirmText,
                    negativeButtonText = dismissText
                ),
                dialogType = AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_CALL
            )
        }
    }

    /**
     * Clears both fields together, so a later click with no dialog shown falls into the no-op
     * branch.
     */
    private fun dismissDialog() {
        viewState.applyUpdate {
            copy(
                dialog = null,
                dialogType = null
            )
        }
    }

    /**
     * Holds the dependencies, so the view model is only constructed when ViewModelProvider asks
     * the factory for it.
     */
    class Factory(
        private val application: GripApplication,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider
    ) {

        public fun create(activity: FragmentActivity): AccountLockedViewModel {
            val factory = viewModelFactory {
                AccountLockedViewModel(
                    application,
                    observePrimaryInstitutionUseCase,
                    dispatchers
                )
            }
            // ViewModelProvider returns the activity's existing instance when there is one, so the
            // factory lambda runs only on the first create for that activity.
            return ViewModelProvider(activity, factory).get(AccountLockedViewModel::class.java)
        }
    }
}
