/*
 * Builds the state of the sign-in user lookup screen as a series of pure reducers. initialState
 * gives the starting value, and every other function returns a lambda that takes the current
 * SignInUserLookupModelState and yields a copy with some fields replaced. Callers apply those
 * lambdas in order, so any field a reducer does not name carries over from the prior state. The
 * progress, error and dialog reducers each clear whichever banner or dialog slot they don't fill,
 * which leaves at most one error set, while the four input updaters change only their own field.
 * No reducer here changes either label-text field after initialState.
 */
package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

/**
 * The object holds no state of its own, and calling one of its functions only builds a lambda, so
 * the screen state does not change until the caller applies that lambda.
 */
object UserLookupStateUpdates {

    /**
     * All text fields start empty, and the enrollment label starts null.
     */
    fun initialState(): SignInUserLookupModelState = SignInUserLookupModelState(
            showingProgress = false,
            bannerError = null,
            dialogError = null,
            dialogType = UserLookupDialogType.DEFAULT,
            identifier = "",
            accountNumber = "",
            email = "",
            phone = "",
            accountIdentifierLabelText = "",
            enrollmentLabelText = null
    )

    /**
     * Turns progress on, clears both error slots and resets dialogType to DEFAULT, so a retry that
     * follows a dialog starts with no stale error; the input fields are kept.
     */
    fun showProgress(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = true,
                bannerError = null,
                dialogError = null,
                dialogType = UserLookupDialogType.DEFAULT
        )
    }

    /**
     * Makes the same resets as showProgress but turns progress off, which returns the screen to
     * idle with its input intact.
     */
    fun dismissError(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = null,
                dialogType = UserLookupDialogType.DEFAULT
        )
    }

    /**
     * Builds a four-part dialog with call-now and close buttons. Its dialogType, CONTACT_US, is
     * also set by the too-many-attempts and phone-mismatch reducers, and it marks these dialogs
     * apart from the already-enrolled ones.
     */
    fun showNoUserFoundError(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.oops),
                        message = StringProvider.stringProviderForResource(R.string.user_not_found_error_please_contact_us),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
                ),
                dialogType = UserLookupDialogType.CONTACT_US
        )
    }

    /**
     * Same shape and CONTACT_US type as showNoUserFoundError; only the title and message resources
     * differ.
     */
    fun showTooManyAttemptsError(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.too_many_attempts),
                        message = StringProvider.stringProviderForResource(R.string.too_many_attempts_please_contact_us),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
                ),
                dialogType = UserLookupDialogType.CONTACT_US
        )
    }

    /**
     * Gives only a positive button and keeps dialogType at DEFAULT, so this dialog is not tagged
     * CONTACT_US even though it is a dialog error.
     */
    fun showMemoModeError(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.enrollment_is_unavailable),
                        message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                ),
                dialogType = UserLookupDialogType.DEFAULT
        )
    }

    /**
     * Third reducer that sets CONTACT_US, with call-now and close buttons like the no-user and
     * too-many-attempts dialogs.
     */
    fun showPhoneNumberMismatchError(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.incorrect_phone_number),
                        message = StringProvider.stringProviderForResource(R.string.incorrect_phone_number_contact_us),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
                ),
                dialogType = UserLookupDialogType.CONTACT_US
        )
    }

    /**
     * The messages are joined with joinToString's default ", " separator, so ["Code expired", "Try
     * again"] becomes "Code expired, Try again" and is shown as a banner with the dialog cleared.
     * An empty list still yields a non-null bannerError.
     */
    fun showAuthyError(messages: List<String>): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = messages.joinToString().asStringProvider(),
                dialogError = null,
                dialogType = UserLookupDialogType.DEFAULT
        )
    }

    /**
     * Passes no title and no negative button, so those come from the ConfirmationDialogViewState
     * defaults. ALREADY_ENROLLED keeps this single-button case apart from the recovery variant
     * below.
     */
    fun showUserAlreadyEnrolledErrorTryLoggingIn(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                        message = StringProvider.stringProviderForResource(R.string.already_enrolled_try_logging_in),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                ),
                dialogType = UserLookupDialogType.ALREADY_ENROLLED
        )
    }

    /**
     * Offers recover and sign-in buttons under its own type, ALREADY_ENROLLED_WITH_RECOVERY, so
     * the two already-enrolled cases can be told apart by dialogType alone.
     */
    fun showUserAlreadyEnrolledErrorTryToRecover(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                        message = StringProvider.stringProviderForResource(R.string.already_enrolled_try_logging_in_with_recovery),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.recover),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.sign_in)
                ),
                dialogType = UserLookupDialogType.ALREADY_ENROLLED_WITH_RECOVERY
        )
    }

    /**
     * Shows a fixed resource string as a banner, with no caller text, and clears any dialog.
     */
    fun showGenericError(): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(
                showingProgress = false,
                bannerError = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                dialogError = null,
                dialogType = UserLookupDialogType.DEFAULT
        )
    }

    /**
     * Stores the raw value with no trimming or validation and leaves progress, errors and
     * dialogType as they are.
     */
    fun updateIdentifier(identifier: String): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(identifier = identifier)
    }

    /**
     * Like updateIdentifier, it replaces only accountNumber.
     */
    fun updateAccountNumber(accountNumber: String): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(accountNumber = accountNumber)
    }

    /**
     * Replaces only email, with no format check.
     */
    fun updateEmail(email: String): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(email = email)
    }

    /**
     * Replaces only phone. No check is made here that it matches an account; that error arrives
     * through showPhoneNumberMismatchError.
     */
    fun updatePhone(phone: String): (SignInUserLookupModelState) -> SignInUserLookupModelState = {
        it.copy(phone = phone)
    }

}
