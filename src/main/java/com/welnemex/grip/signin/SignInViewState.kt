/*
 * The single view state for the sign-in screen, extending every per-step view-state interface so
 * each step's screen reads its own part from one object. It adds the flow-wide fields: the current
 * step, a pending intent to launch, toolbar visibility, the current confirmation dialog and a
 * final navigation target. SignInModelStateUpdates sets same-named fields on SignInModelState; for
 * example, launchCallInstitution fills intentToLaunch and dismissDialog clears the dialog.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.login.option.SignInOptionsViewState
import com.welnemex.grip.signin.credentials.SignInCredentialsViewState
import com.welnemex.grip.signin.eula.SignInEulaViewState
import com.welnemex.grip.signin.passcode.SignInPasscodeViewStateProvider
import com.welnemex.grip.signin.password.SignInPasswordManagementViewState
import com.welnemex.grip.signin.payment.SignInBillPayViewState
import com.welnemex.grip.signin.questions.SignInQuestionsViewState
import com.welnemex.grip.signin.welcome.SignInWelcomeViewState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewState
import com.welnemex.grip.user.enrollment.SignInUserLookupViewState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewState

interface SignInViewState : SignInWelcomeViewState,
    SignInEulaViewState,
    SignInCredentialsViewState,
    SignInQuestionsViewState,
    SignInOptionsViewState,
    SignInPasswordManagementViewState,
    SignInUserLookupViewState,
    SignInRecoveryLookupViewState,
    RecoveryMagicLinkChannelSelectionViewState,
    RecoveryMagicLinkSentViewState,
    RecoveryMagicLinkVerifyViewState,
    SignInEnrollmentCredentialsViewState,
    SignInBillPayViewState,
    SignInPasscodeViewStateProvider
{

    val step: SignInStep

    // Nullable: a state carries a launch request only until it is consumed.
    val intentToLaunch: SignInIntentToLaunch?

    val showingToolbar: Boolean

    val dialog: ConfirmationDialogViewState?

    val finishAndNavigate: SignInNavigation?
}
