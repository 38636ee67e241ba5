package com.welnemex.grip.login

import androidx.lifecycle.AndroidViewModel
import arrow.core.none
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.ToastUtil
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.login.option.OptionsModelState
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.payment.BillPayService
import com.welnemex.grip.signin.SignInDialogType
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.SignInViewState
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaModelState
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayModelState
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsModelState
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeModelState
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.enrollment.UserLookupDialogType
import com.welnemex.grip.user.recovery.RecoveryLookupStateUpdates
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import com.welnemex.grip.util.permission.PermissionUtil
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * One model state backs every sign-in screen interface listed below, so each screen reads and
 * updates its own slice of a single SignInModelState that starts at SignInStep.Startup. On
 * creation a timer of animationDelay milliseconds runs on the computation scheduler and calls
 * initializeSignIn on the UI scheduler. With a delay of zero the call still comes asynchronously,
 * never during construction.
 */
class SignInViewModel(
    private val deviceProvider: DeviceProvider,
    private val bus: GripBus,
    private val observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
    private val eulaDataStore: EulaDataStore,
    private val userRepository: UserRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncUtil: SyncUtil,
    private val toastUtil: ToastUtil,
    private val signInService: SignInService,
    private val userEnrollmentService: UserEnrollmentService,
    private val userRecoveryService: UserRecoveryService,
    private val schedulers: SchedulerProvider,
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val onlineStatusModel: OnlineStatusModel,
    private val billPayService: BillPayService,
    private val separateBillPayManager: HasSeparateBillPayManager,
    private val permissionUtil: PermissionUtil,
    private val passcodeManager: PasscodeManager,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val biometricUtil: BiometricUtil,
    private val startAtRecovery: Boolean,
    private val recoveryMagicLinkId: MagicLinkId?,
    private val passcodeTransitionDelay: Long,
    private val animationDelay: Long,
    internal val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val smartLockUtil: SmartLockUtil,
    val nuDetectManager: NuDetectManager,
    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase, 
    private val sendCodeUseCase: SendTwoFactorAuthMethodUseCase, 
    application: GripApplication,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(application),
    SignInWelcomeViewModel,
    SignInEulaViewModel,
    SignInCredentialsViewModel,
    SignInQuestionsViewModel,
    SignInOptionsViewModel,
    SignInPasswordManagementViewModel,
    SignInBillPayViewModel,
    SignInUserLookupViewModel,
    SignInRecoveryLookupViewModel,
    RecoveryMagicLinkChannelSelectionViewModel,
    RecoveryMagicLinkSentViewModel,
    RecoveryMagicLinkVerifyViewModel,
    SignInEnrollmentCredentialsViewModel,
    SignInPasscodeViewModel,
    SignInNavigationHandler {
    // region Models
    private val modelState = NonNullMutableLiveData(
        SignInModelState(
            SignInStep.Startup,
            null,
            null,
            false,
            null,
            SignInWelcomeModelState(null),
            SignInEulaModelState("", null, ""),
            SignInCredentialsModelState(
                "", "", false, null, false, false, false,
                false, 0, null, false, false, false
            ),
            SignInQuestionsModelState(emptyMap(), false),
            OptionsModelState(emptyList(), null, false),
            PasswordManagementViewState.Loading(null, false, null, null, true),
            SignInUserLookupModelState(
                false, null, null, UserLookupDialogType.DEFAULT, "", "", "", "", "", null
            ),
            SignInEnrollmentCredentialsModelState(
                false, null, "", "",
                emptyList(), emptyList(), false, false, emptyList(), emptyList(), false, true, false
            ),
            RecoveryLookupStateUpdates.initialState(),
            RecoveryMagicLinkChannelSelectionModelState("", "", false, null),
            RecoveryMagicLinkSentModelState(""),
            RecoveryMagicLinkVerifyModelState(false, null),
            SignInBillPayModelState("", "", false, null),
            SignInPasscodeModelState(
                null, false, false, false, "", "", SignInPasscodeModelState.PasscodeStep.INITIAL
            ),
            none<InstitutionId>(),
            SignInDialogType.NONE,
            false,
            false,
            false,
            false,
            false,
            null,
            "",
            null
        )
    )
    // The out projection lets screens observe the state but not set it, since a setter taking a
    // projected type cannot be called with a value. It is the same object as modelState, so every
    // update to modelState reaches observers here.
    override val viewState: NonNullMutableLiveData<out SignInViewState> = modelState
    // end region
    // region backing Rx Subjects

    private val newPasswordSubject = BehaviorSubject.create<String>()
    // A BehaviorSubject replays its latest value to each new subscriber. It is created empty, so
    // subscribers receive nothing until the first value is pushed.
    private val newEnrollmentCredentialsSubject = BehaviorSubject.create<EnrollmentCredentials>()
    // Holds the startup timer from init. Disposing it before animationDelay has passed cancels the
    // timer, so initializeSignIn never runs.
    private val disposable = CompositeDisposable()

    // end region

    // region one time events
    override val launchUrl = SingleLiveEvent<String>()
    // A ResolvableApiException carries a resolution that must be started from an Activity, so it
    // goes to the view as a one-time event. It is not resolved here.
    override val startIntentForCredentialsRetrieval = SingleLiveEvent<ResolvableApiException>()
    // Same pattern as credential retrieval. The view starts the resolution so the credential can
    // be saved, and the event fires once so a configuration change does not replay it.
    override val startIntentForCredentialStorage = SingleLiveEvent<ResolvableApiException>()
    // Emits the passcode step once per entry, so observers react to each submission, not to the
    // current state.
    override val enteredPasscode = SingleLiveEvent<SignInPasscodeModelState.PasscodeStep>()
    // Not part of any screen interface. Only this class's own callers observe it, and each reason
    // is delivered once.
    val signOut = SingleLiveEvent<SignOutReason>()
    // end region

    // region Initialization

    init {
        // Start sign-in once the intro animation has had time to play
        Completable.timer(animationDelay, TimeUnit.MILLISECONDS, schedulers.computation())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onComplete = ::initializeSignIn)
            .addTo(disposable)
    }

    // endregion
}
