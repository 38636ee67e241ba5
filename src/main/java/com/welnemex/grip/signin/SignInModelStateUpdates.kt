/*
 * Builds functions that each take a SignInModelState and return a modified copy. Some are lambdas
 * written here, and others return prebuilt update objects. Some move the flow to a new step and
 * reset that step's sub-state. Others only set a dialog with its dialogType, a pending
 * intentToLaunch, or a finishAndNavigate target, and leave the current step alone. Every result is
 * a plain function of the state, so several can be combined and applied once. The one-shot fields
 * have matching resets in clearIntentToLaunch and dismissDialog.
 */
package com.welnemex.grip.signin

import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.InstitutionStaticLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.grip.R
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.welcome.SignInWelcomeModelState
import com.welnemex.grip.user.enrollment.UserLookupDialogType
import com.welnemex.grip.user.recovery.RecoveryLookupDialogType
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import java.util.UUID

/**
 * Transformations of the whole [SignInModelState]: each moves the flow to a step, or shows or
 * clears something on the current one. They are applied through SignInViewModel's
 * performSignInUpdate and composed with andThen.
 */
object SignInModelStateUpdates {

    /**
     * Copies the institution's id (wrapped in Some), its ability flags and its phone number into
     * the state. It also stores the first static link of type NET_NEW_ACCOUNT, or null if there is
     * none. Bill pay is on only when both flags hold: billPayEnabled true with
     * separateBillPayAccounts false gives false. The selfEnrollment flag and the
     * account-identifier label are also pushed into the credentials, user-lookup and
     * recovery-lookup sub-states, which are copied so their other fields survive. The step is not
     * touched, so this can be combined with any navigation update.
     */
    fun updateAbilities(primaryInstitution: PrimaryInstitution): (SignInModelState) -> SignInModelState = {
        val abilities = primaryInstitution.abilities
        val netNewAccountLink = primaryInstitution.institutionStaticLinks.firstOrNull { link ->
            link.type == InstitutionStaticLinkType.NET_NEW_ACCOUNT
        }
        val accountIdentifierLabelText = primaryInstitution.messages.accountIdentifierLabelText
        it.copy(
            primaryInstitutionId = Some(primaryInstitution.id),
            profileEnabled = abilities.requiresUserProfile,
            billPayEnabled = abilities.billPayEnabled && abilities.separateBillPayAccounts,
            selfEnrollmentEnabled = abilities.selfEnrollment,
            selfRecoveryEnabled = abilities.selfRecovery,
            userAgreementBeforeCredentials = abilities.requiresUserAgreementBeforeCredentials,
            institutionPhoneNumber = primaryInstitution.phoneNumber,
            netNewAccountLink = netNewAccountLink,
            credentialsState = it.credentialsState.copy(
                enrollmentEnabled = abilities.selfEnrollment,
                newAccountLabel = netNewAccountLink?.label,
            ),
            userLookupState = it.userLookupState.copy(
                accountIdentifierLabelText = accountIdentifierLabelText,
                enrollmentLabelText = primaryInstitution.messages.welnemexEnrollmentText.orNull(),
            ),
            recoveryLookupState = it.recoveryLookupState.copy(accountIdentifierLabelText = accountIdentifierLabelText),
        )
    }

    /**
     * The toolbar, which lets the user switch profiles, shows only when asked for.
     */
    fun showWelcome(showToolbar: Boolean): (SignInModelState) -> SignInModelState = {
        it.copy(step = SignInStep.Welcome, showingToolbar = showToolbar, welcomeState = SignInWelcomeModelState(null))
    }

    fun showToolbar(): (SignInModelState) -> SignInModelState = { it.copy(showingToolbar = true) }

    fun hideToolbar(): (SignInModelState) -> SignInModelState = { it.copy(showingToolbar = false) }

    /**
     * Resets dialog and dialogType together, so no type is left behind for a dialog that is gone.
     */
    fun dismissDialog(): (SignInModelState) -> SignInModelState = {
        it.copy(dialog = null, dialogType = SignInDialogType.NONE)
    }

    /**
     * Only records the request in state and launches nothing here; clearIntentToLaunch is what
     * resets it to null.
     */
    fun launchSendFeedback(diagnosticReport: DiagnosticReport): (SignInModelState) -> SignInModelState = {
        it.copy(intentToLaunch = SignInIntentToLaunch.SendFeedback(diagnosticReport))
    }

    /**
     * The phone number is stored as given, with no check for an empty or malformed value.
     */
    fun launchCallInstitution(phoneNumber: String): (SignInModelState) -> SignInModelState = {
        it.copy(intentToLaunch = SignInIntentToLaunch.CallInstitution(phoneNumber))
    }

    fun clearIntentToLaunch(): (SignInModelState) -> SignInModelState = { it.copy(intentToLaunch = null) }

    /**
     * Sets a terminal navigation target instead of a step; the current step and every other field
     * are kept as they are.
     */
    fun navigateToDashboard(): (SignInModelState) -> SignInModelState = {
        it.copy(finishAndNavigate = SignInNavigation.DASHBOARD)
    }

    /**
     * Like navigateToDashboard, this only sets finishAndNavigate and leaves the step unchanged.
     */
    fun exitApp(): (SignInModelState) -> SignInModelState = { it.copy(finishAndNavigate = SignInNavigation.EXIT_APP) }

    // region regular login

    fun showCredentials(): (SignInModelState) -> SignInModelState = ShowCredentials

    fun showCredentialsWithError(message: StringProvider): (SignInModelState) -> SignInModelState =
        ShowCredentialsWithError(message)

    /**
     * The questions list is forwarded as given, and an empty list is not rejected here.
     */
    fun showQuestions(questions: List<String>): (SignInModelState) -> SignInModelState = QuestionsUpdate(questions)

    fun showOptions(signInOptions: List<LoginOption>): (SignInModelState) -> SignInModelState = OptionsUpdate(signInOptions)

    /**
     * Both the username and the plain old password are handed to ShowChangePassword, so the
     * password becomes part of the update it builds.
     */
    fun showChangePassword(username: String, oldPassword: String): (SignInModelState) -> SignInModelState =
        ShowChangePassword(username, oldPassword)

    fun showChangeUsername(): (SignInModelState) -> SignInModelState = ShowChangeUsername

    fun showProfile(): (SignInModelState) -> SignInModelState = ProfileUpdate

    fun showPasscode(): (SignInModelState) -> SignInModelState = PasscodeUpdate

    /**
     * The local user id is passed unchanged to ShowExistingUserFound.
     */
    fun showExistingUserFound(localUserId: UUID): (SignInModelState) -> SignInModelState = ShowExistingUserFound(localUserId)

    fun showAccountLockedError(): (SignInModelState) -> SignInModelState = ShowAccountLockedError

    /**
     * Nothing here chooses between this and showAccountLockedError, and neither looks at
     * institutionPhoneNumber; the caller decides which to apply.
     */
    fun showAccountLockedErrorWithCall(): (SignInModelState) -> SignInModelState = ShowAccountLockedErrorWithCall

    /**
     * Builds a two-button dialog with call and cancel buttons over the current step. Its type,
     * ACCOUNT_LOCKED_OR_DORMANT, lets whoever handles the click tell it apart from the OK-only
     * dialogs in this file, which use NONE.
     */
    fun showAccountDormantError(): (SignInModelState) -> SignInModelState = {
        it.copy(
            dialog = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.account_needs_attention_message),
                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_contact_your_institution_for_help),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
            ),
            dialogType = SignInDialogType.ACCOUNT_LOCKED_OR_DORMANT,
        )
    }

    /**
     * Shows an OK-only dialog with dialogType NONE, so there is no follow-up action tied to it.
     * messageRes is taken as a string resource id and is not checked here.
     */
    fun showTwoFactorRetrieveEnrollmentsError(messageRes: Int): (SignInModelState) -> SignInModelState = {
        it.copy(
            dialog = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(messageRes),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
            ),
            dialogType = SignInDialogType.NONE,
        )
    }

    // endregion

    // region two-factor

    fun showLoginTwoFactorEnrollment(): (SignInModelState) -> SignInModelState = LoginTwoFactorEnrollmentUpdate

    fun showLoginTwoFactorVerificationSelectionScreen(): (SignInModelState) -> SignInModelState =
        LoginTwoFactorVerificationSelectionScreenUpdate

    /**
     * All six arguments are nullable and are forwarded positionally, so their order must match
     * LoginTwoFactorCodeVerificationUpdate.
     */
    fun showLoginTwoFactorCodeVerification(
        defaultEnrollmentToken: String?,
        defaultAuthMethod: AuthMethod?,
        defaultDeliveryMethod: DeliveryMethod?,
        email: String?,
        phone: String?,
        nickname: String?,
    ): (SignInModelState) -> SignInModelState = LoginTwoFactorCodeVerificationUpdate(
        defaultEnrollmentToken, defaultAuthMethod, defaultDeliveryMethod, email, phone, nickname,
    )

    /**
     * Enters the shared TwoFactorFlow step with a new-user-enrollment entry point. One two-factor
     * step serves several flows, which are told apart only by entryPoint.
     */
    fun showUserEnrollmentTwoFactorEnrollment(): (SignInModelState) -> SignInModelState = {
        it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment))
    }

    fun showNewUserEnrollmentTwoFactorVerificationSelectionScreen(): (SignInModelState) -> SignInModelState =
        NewUserEnrollmentTwoFactorVerificationSelectionScreenUpdate

    /**
     * Has the same six-argument shape as the login code verification and forwards the values in
     * the same order; here the first value is named an enrollment id, not a token.
     */
    fun showNewUserEnrollmentTwoFactorCodeVerification(
        defaultEnrollmentId: String?,
        authMethod: AuthMethod?,
        deliveryMethod: DeliveryMethod?,
        email: String?,
        phoneNumber: String?,
        nickname: String?,
    ): (SignInModelState) -> SignInModelState = NewUserEnrollmentTwoFactorCodeVerificationUpdate(
        defaultEnrollmentId, authMethod, deliveryMethod, email, phoneNumber, nickname,
    )

    /**
     * Enters the same TwoFactorFlow step with the recovery entry point; no other part of the state
     * is reset.
     */
    fun showRecoveryTwoFactorEnrollment(): (SignInModelState) -> SignInModelState = {
        it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment))
    }

    fun showRecoveryCodeVerificationSelectionScreen(): (SignInModelState) -> SignInModelState =
        RecoveryCodeVerificationSelectionScreenUpdate

    /**
     * Mirrors showNewUserEnrollmentTwoFactorCodeVerification, forwarding the same six values in
     * order to RecoveryCodeVerificationUpdate.
     */
    fun showRecoveryCodeVerification(
        defaultEnrollmentId: String?,
        authMethod: AuthMethod?,
        deliveryMethod: DeliveryMethod?,
        email: String?,
        phoneNumber: String?,
        nickname: String?,
    ): (SignInModelState) -> SignInModelState = RecoveryCodeVerificationUpdate(
        defaultEnrollmentId, authMethod, deliveryMethod, email, phoneNumber, nickname,
    )

    // endregion

    // region bill pay

    fun showBillPayQuery(): (SignInModelState) -> SignInModelState = ShowBillPayQuery

    fun showBillPayCredentials(): (SignInModelState) -> SignInModelState = ShowBillPayCredentials

    fun showBillPayCredentialsWithError(message: StringProvider): (SignInModelState) -> SignInModelState =
        ShowBillPayCredentialsWithError(message)

    /**
     * The taskId travels with the bill-pay questions, as it does with the options below; neither
     * function checks it.
     */
    fun showBillPayQuestions(questions: List<String>, taskId: String): (SignInModelState) -> SignInModelState =
        ShowBillPayQuestions(questions, taskId)

    fun showBillPayOptions(options: List<LoginOption>, taskId: String): (SignInModelState) -> SignInModelState =
        ShowBillPayOptions(options, taskId)

    // endregion

    // region enrollment

    fun showUserLookup(): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.UserLookup,
            userLookupState = it.userLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = null,
                dialogType = UserLookupDialogType.DEFAULT,
            ),
        )
    }

    /**
     * Moves to UserLookup and resets its sub-state the same way showUserLookup does, but also sets
     * dialogError to an OK-only dialog. Progress is turned off and the banner error is cleared, so
     * only the dialog shows. The labels set by updateAbilities survive because userLookupState is
     * copied, not rebuilt.
     */
    fun showUserLookupWithError(messageRes: Int): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.UserLookup,
            userLookupState = it.userLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(messageRes),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                ),
                dialogType = UserLookupDialogType.DEFAULT,
            ),
        )
    }

    /**
     * Reuses showUserLookupWithError with the memo-mode message, so its dialogType stays DEFAULT,
     * unlike the recovery version, which uses JUST_DISMISS.
     */
    fun showUserLookupWithMemoModeError(): (SignInModelState) -> SignInModelState =
        showUserLookupWithError(R.string.pending_address_change_memo_mode_message)

    fun showEnrollmentCredentialsCreation(): (SignInModelState) -> SignInModelState = ShowEnrollmentCredentialsCreation

    /**
     * minimumAge is forwarded as given, and no range check is made here.
     */
    fun showAgeRestrictionError(minimumAge: Int): (SignInModelState) -> SignInModelState = ShowAgeRestrictionError(minimumAge)

    /**
     * An OK-only dialog with type NONE over the current step, like the two-factor error, but with
     * a title added.
     */
    fun showUnknownAgeError(): (SignInModelState) -> SignInModelState = {
        it.copy(
            dialog = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.cannot_enroll),
                message = StringProvider.stringProviderForResource(R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
            ),
            dialogType = SignInDialogType.NONE,
        )
    }

    // endregion

    // region recovery

    fun showRecoveryLookup(): (SignInModelState) -> SignInModelState = RecoveryLookupUpdate

    fun showRecoveryLookupByAccountInfo(): (SignInModelState) -> SignInModelState = RecoveryLookupByAccountInfoUpdate

    fun showRecoveryLookupByUsernameInfo(): (SignInModelState) -> SignInModelState = RecoveryLookupByUsernameInfoUpdate

    fun showRecoveryLookupWithError(errorMessageRes: Int): (SignInModelState) -> SignInModelState =
        RecoveryLookupWithErrorUpdate(errorMessageRes)

    /**
     * Written out inline rather than through showRecoveryLookupWithError, so that it can set
     * dialogType to JUST_DISMISS. Progress and the banner error are cleared just as in the
     * user-lookup version.
     */
    fun showRecoveryLookupWithMemoModeError(): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.pending_address_change_memo_mode_message),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                ),
                dialogType = RecoveryLookupDialogType.JUST_DISMISS,
            ),
        )
    }

    /**
     * Rebuilds the channel-selection sub-state on every call from the two masked values plus false
     * and null, so nothing from an earlier visit carries over. Either masked value may be null.
     */
    fun showRecoveryMagicLinkChannelSelection(
        maskedEmail: String?,
        maskedPhoneNumber: String?,
    ): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.RecoveryMagicLinkChannelSelection,
            recoveryMagicLinkChannelSelectionState =
                RecoveryMagicLinkChannelSelectionModelState(maskedEmail, maskedPhoneNumber, false, null),
        )
    }

    /**
     * Replaces the sent-step sub-state with a fresh one that holds only the masked value.
     */
    fun showRecoveryMagicLinkSent(maskedValue: String): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.RecoveryMagicLinkSent,
            recoveryMagicLinkSentState = RecoveryMagicLinkSentModelState(maskedValue),
        )
    }

    /**
     * The link is being checked while this step shows, so it starts with progress.
     */
    fun showRecoveryMagicLinkVerification(): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.RecoveryMagicLinkVerify,
            recoveryMagicLinkVerifyState = RecoveryMagicLinkVerifyModelState(true, null),
        )
    }

    /**
     * Moves to the reset-password step with a fresh Loading state built from the username. Loading
     * takes its arguments by position, so the order false, null, null, true must match its
     * constructor.
     */
    fun showRecoveryPasswordReset(username: String): (SignInModelState) -> SignInModelState = {
        it.copy(
            step = SignInStep.RecoveryResetPassword,
            passwordManagementState = PasswordManagementViewState.Loading(username, false, null, null, true),
        )
    }

    // endregion
}
