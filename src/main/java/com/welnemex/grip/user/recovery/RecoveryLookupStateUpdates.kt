/*
 * Builds the recovery lookup screen's model state as reducers. initialState gives the starting
 * value, and every other function returns a lambda that maps one SignInRecoveryLookupModelState to
 * the next through copy. The field-edit reducers change only the matching side of lookupInfo:
 * Right holds username and email, and Left holds the account fields. Every progress or error
 * reducer writes showingProgress, bannerError and dialogError together and never leaves both a
 * banner and a dialog set. All of them except showAuthyError also write dialogType, which records
 * which button of the dialog carries the follow-up action.
 */
package com.welnemex.grip.user.recovery

import arrow.core.Either
import arrow.core.right
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.grip.R

object RecoveryLookupStateUpdates {

    /**
     * Starts idle with no errors and an empty username-and-email lookup on the Right side, so the
     * screen opens in the username variant with blank fields.
     */
    fun initialState(): SignInRecoveryLookupModelState =
        SignInRecoveryLookupModelState(false, null, null, null, "", RecoveryLookupByUsernameInfo("", "").right())

    /**
     * Clears all feedback before a request starts, so a stale banner or dialog is not shown under
     * the spinner. dismissError differs only in turning progress off.
     */
    fun showProgress(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(showingProgress = true, bannerError = null, dialogError = null, dialogType = null)
    }

    fun dismissError(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(showingProgress = false, bannerError = null, dialogError = null, dialogType = null)
    }

    /**
     * Edits only a Right lookup, and on a Left account lookup the state comes back unchanged.
     * Example: Right(username "", email "e") with updateUsername("abc") gives Right(username
     * "abc", email "e").
     */
    fun updateUsername(username: String): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        val newLookupInfo: Either<RecoveryLookupByAccountInfo, RecoveryLookupByUsernameInfo> =
            if (it.lookupInfo is Either.Right) it.lookupInfo.map { info -> info.copy(username = username) } else
            it.lookupInfo
        it.copy(lookupInfo = newLookupInfo)
    }

    /**
     * Same rule as updateUsername, applied to the email field.
     */
    fun updateEmail(email: String): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        val newLookupInfo: Either<RecoveryLookupByAccountInfo, RecoveryLookupByUsernameInfo> =
            if (it.lookupInfo is Either.Right) it.lookupInfo.map { info -> info.copy(email = email) } else
            it.lookupInfo
        it.copy(lookupInfo = newLookupInfo)
    }

    /**
     * Mirrors the username edits for the Left side: on a Right lookup nothing changes, so calling
     * it in the username variant is a no-op.
     */
    fun updateIdentifier(identifier: String): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        val newLookupInfo: Either<RecoveryLookupByAccountInfo, RecoveryLookupByUsernameInfo> =
            if (it.lookupInfo is Either.Left) it.lookupInfo.mapLeft { info -> info.copy(identifier = identifier) } else
                it.lookupInfo
        it.copy(lookupInfo = newLookupInfo)
    }

    /**
     * Like updateIdentifier, it changes only the accountNumber of a Left lookup.
     */
    fun updateAccountNumber(accountNumber: String): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        val newLookupInfo: Either<RecoveryLookupByAccountInfo, RecoveryLookupByUsernameInfo> =
            if (it.lookupInfo is Either.Left) it.lookupInfo.mapLeft { info -> info.copy(accountNumber = accountNumber) } else
                it.lookupInfo
        it.copy(lookupInfo = newLookupInfo)
    }

    /**
     * Uses the banner rather than a dialog, so dialogType is cleared and the banner shows the
     * fixed generic message.
     */
    fun showGenericError(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
            dialogError = null,
            dialogType = null
        )
    }

    /**
     * The Enroll action sits on the negative button and OK just closes, which is why the type is
     * NEGATIVE_SHOW_ENROLLMENT.
     */
    fun showUserNotEnrolled(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.not_enrolled_title),
                message = StringProvider.stringProviderForResource(R.string.not_enrolled_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.enroll)
            ),
            dialogType = RecoveryLookupDialogType.NEGATIVE_SHOW_ENROLLMENT
        )
    }

    /**
     * formatUSPhoneNumber formats the raw institution number, which is then passed as the format
     * argument of the message resource. Call us is the positive button, matching
     * POSITIVE_CALL_INSTITUTION.
     */
    fun showMultipleProfilesFoundError(institutionPhoneNumber: String): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.multiple_profiles_found),
                message = StringProvider.stringProviderForResource(
                    R.string.we_found_multiple_profiles_that_match,
                    institutionPhoneNumber.formatUSPhoneNumber()
                ),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.close),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.call_us)
            ),
            dialogType = RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION
        )
    }

    /**
     * Besides showing a dismiss-only dialog, this wipes what the user typed but keeps the variant.
     * A Right lookup gets an empty email and username, and a Left one gets an empty account number
     * and identifier. In the username variant, the fragment writes these blanks back into its
     * fields on the next render.
     */
    fun showMemoModeError(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.account_recovery_is_unavailable),
                message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            ),
            dialogType = RecoveryLookupDialogType.JUST_DISMISS,
            lookupInfo = when (it.lookupInfo) {
                is Either.Right -> Either.Right(
                    it.lookupInfo.value.copy(
                        email = "",
                        username = ""
                    )
                )
                is Either.Left -> Either.Left(
                    it.lookupInfo.value.copy(
                        accountNumber = "",
                        identifier = ""
                    )
                )
            }
        )
    }

    /**
     * Same shape as showMultipleProfilesFoundError: the formatted number fills the message, and
     * Call us on the positive button gives POSITIVE_CALL_INSTITUTION.
     */
    fun showNoPhoneOrEmailError(institutionPhoneNumber: String): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.call_us_for_assistance),
                message = StringProvider.stringProviderForResource(
                    R.string.we_need_a_phone_or_email_to_send_reset_link_message,
                    institutionPhoneNumber.formatUSPhoneNumber()
                ),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.close),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.call_us)
            ),
            dialogType = RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION
        )
    }

    /**
     * Call now is the negative button here, so the type is NEGATIVE_CALL_INSTITUTION. Compare
     * showTooManyAttempts, where Call now is positive.
     */
    fun showUserNotEnrolledContactInstitution(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.not_enrolled_title),
                message = StringProvider.stringProviderForResource(R.string.not_enrolled_contact_institution),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.call_now)
            ),
            dialogType = RecoveryLookupDialogType.NEGATIVE_CALL_INSTITUTION
        )
    }

    /**
     * Call now sits on the positive button and Close on the negative, so the call action maps to
     * POSITIVE_CALL_INSTITUTION.
     */
    fun showTooManyAttempts(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.too_many_attempts),
                message = StringProvider.stringProviderForResource(R.string.too_many_attempts_please_contact_us),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
            ),
            dialogType = RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION
        )
    }

    /**
     * Joins the messages with joinToString's default comma-and-space separator into one banner, so
     * ["a", "b"] shows as "a, b". This reducer does not write dialogType, so the previous value
     * stays.
     */
    fun showAuthyError(messages: List<String>): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = messages.joinToString().asStringProvider(),
            dialogError = null
        )
    }

    /**
     * The dialog has only a positive Close button, so JUST_DISMISS is used and no follow-up action
     * is attached.
     */
    fun showCashManagementUserNotAbleToRecover(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = R.string.oops_something_isnt_right.asStringProvider(),
                message = R.string.unable_to_recover_account_please_contact_your_rep_message.asStringProvider(),
                positiveButtonText = R.string.close.asStringProvider()
            ),
            dialogType = RecoveryLookupDialogType.JUST_DISMISS
        )
    }

    /**
     * Not an error path: the help prompt reuses the dialog fields, with Call now on the positive
     * button, so the type is POSITIVE_CALL_INSTITUTION.
     */
    fun showNeedHelp(): (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
        it.copy(
            showingProgress = false,
            bannerError = null,
            dialogError = ConfirmationDialogViewState(
                title = R.string.need_help.asStringProvider(),
                message = R.string.contact_us_if_you_need_help_getting_access_to_your_account.asStringProvider(),
                positiveButtonText = R.string.call_now.asStringProvider(),
                negativeButtonText = R.string.close.asStringProvider()
            ),
            dialogType = RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION
        )
    }
}
