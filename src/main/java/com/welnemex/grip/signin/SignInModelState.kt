/*
 * Holds the complete sign-in flow state as one immutable data class, so every change produces a
 * new instance through the generated copy. It combines the current step, any pending navigation,
 * intent or dialog, and one sub-state per sign-in, enrollment, recovery, bill-pay and passcode
 * screen. Alongside these it carries feature flags and institution details. Code typed as
 * SignInViewState sees only the overridden members.
 */
package com.welnemex.grip.signin

import arrow.core.Option
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.grip.login.option.OptionsModelState
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState
import com.welnemex.grip.signin.eula.SignInEulaModelState
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState
import com.welnemex.grip.signin.payment.SignInBillPayModelState
import com.welnemex.grip.signin.questions.SignInQuestionsModelState
import com.welnemex.grip.signin.welcome.SignInWelcomeModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import java.util.UUID

/**
 * Nineteen properties override SignInViewState. The last ten exist only on this class, so reaching
 * them needs this concrete type. The data class equality covers all twenty-nine fields, so a
 * change in any nested screen state makes two states unequal. A null finishAndNavigate,
 * intentToLaunch, dialog, existingLocalUserId or netNewAccountLink stands for "none".
 * primaryInstitutionId marks the same absence with Arrow's Option instead.
 */
data class SignInModelState(
    override val step: SignInStep,
    override val finishAndNavigate: SignInNavigation?,
    override val intentToLaunch: SignInIntentToLaunch?,
    override val showingToolbar: Boolean,
    override val dialog: ConfirmationDialogViewState?,
    override val welcomeState: SignInWelcomeModelState,
    override val eulaState: SignInEulaModelState,
    override val credentialsState: SignInCredentialsModelState,
    override val questionsState: SignInQuestionsModelState,
    override val optionsState: OptionsModelState,
    override val passwordManagementState: PasswordManagementViewState,
    override val userLookupState: SignInUserLookupModelState,
    override val enrollmentCredentialsState: SignInEnrollmentCredentialsModelState,
    override val recoveryLookupState: SignInRecoveryLookupModelState,
    override val recoveryMagicLinkChannelSelectionState: RecoveryMagicLinkChannelSelectionModelState,
    override val recoveryMagicLinkSentState: RecoveryMagicLinkSentModelState,
    override val recoveryMagicLinkVerifyState: RecoveryMagicLinkVerifyModelState,
    override val billPayState: SignInBillPayModelState,
    override val passcodeState: SignInPasscodeModelState,
    val primaryInstitutionId: Option<InstitutionId>,
    val dialogType: SignInDialogType,
    val profileEnabled: Boolean,
    val billPayEnabled: Boolean,
    val selfEnrollmentEnabled: Boolean,
    val selfRecoveryEnabled: Boolean,
    val userAgreementBeforeCredentials: Boolean,
    val existingLocalUserId: UUID?,
    val institutionPhoneNumber: String,
    val netNewAccountLink: InstitutionStaticLink?
) : SignInViewState {

}
