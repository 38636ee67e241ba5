/*
 * Drives the sign-in screens from one immutable SignInModelState held in a LiveData. The flow
 * covers startup, EULA, credentials, questions, login options, password change and recovery reset,
 * bill pay, new-user lookup and enrollment, magic-link recovery, two-factor routing and passcode
 * creation. UI callbacks and network results build a state-to-state function and pass it to a
 * perform...Update helper, which reads the current value, replaces the whole state or one
 * sub-state, and writes it back. Network calls run as RxJava Singles subscribed on io and observed
 * on ui, are added to one CompositeDisposable, and are disposed in onCleared. Successful sign-in,
 * answers, password change, recovery reset and enrollment all end in onVerificationCompleted,
 * which walks EULA, bill pay, profile and passcode in that order.
 */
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
import com.welnemex.grip.signin.ShowEulaWithStep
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
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyStateUpdates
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
import android.Manifest
import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.andThen
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.google.android.gms.auth.api.credentials.Credential
import com.squareup.otto.Subscribe
import com.welnemex.android.common.ui.RequestSmartlockCredentialsResult
import com.welnemex.android.common.ui.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.TestRun
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.network.mappers.toNetwork
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.enrollment.usecase.CredentialsRulesResult
import com.welnemex.android.enrollment.usecase.CredentialsValidationResult
import com.welnemex.android.enrollment.usecase.EnrollmentResult
import com.welnemex.android.enrollment.usecase.UserLookupResult
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase.Result
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.usecase.ResetPasswordResult
import com.welnemex.android.recovery.usecase.UserLookupRecoveryResult
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkSendResult
import com.welnemex.android.recovery.usecase.VerifyMagicLinkGenericFailure
import com.welnemex.android.recovery.usecase.VerifyMagicLinkVerificationFailure
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.usecase.AnswerQuestionsResult
import com.welnemex.android.signin.usecase.ChangePasswordResult
import com.welnemex.android.signin.usecase.SelectLoginOptionResult
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.sync.event.SyncFailedEvent
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.ofSomeType
import com.welnemex.grip.R
import com.welnemex.grip.event.ChangePasscodeEvent
import com.welnemex.grip.event.permission.RequestPermissionEvent
import com.welnemex.grip.event.permission.WriteExternalStoragePermissionResultEvent
import com.welnemex.grip.login.CredentialsStateUpdates.dismissPermissionRationaleDialog
import com.welnemex.grip.login.CredentialsStateUpdates.dismissSendFeedbackDialog
import com.welnemex.grip.login.CredentialsStateUpdates.finishResolvingCredentials
import com.welnemex.grip.login.CredentialsStateUpdates.hideForgotDialog
import com.welnemex.grip.login.CredentialsStateUpdates.hideRequestingCredential
import com.welnemex.grip.login.CredentialsStateUpdates.resolveCredentials
import com.welnemex.grip.login.CredentialsStateUpdates.showForgotDialog
import com.welnemex.grip.login.CredentialsStateUpdates.showPermissionRationaleDialog
import com.welnemex.grip.login.CredentialsStateUpdates.showRequestingCredential
import com.welnemex.grip.login.CredentialsStateUpdates.updateSendFeedback
import com.welnemex.grip.login.option.SignInOptionStateUpdates
import com.welnemex.grip.password.PasswordManagementStateUpdates
import com.welnemex.grip.payment.BillPaySignInResult
import com.welnemex.grip.signin.SignInModelStateUpdates
import com.welnemex.grip.signin.SignInModelStateUpdates.hideToolbar
import com.welnemex.grip.signin.SignInModelStateUpdates.launchSendFeedback
import com.welnemex.grip.signin.SignInModelStateUpdates.showBillPayQuery
import com.welnemex.grip.signin.SignInModelStateUpdates.showCredentials
import com.welnemex.grip.signin.SignInModelStateUpdates.showPasscode
import com.welnemex.grip.signin.SignInModelStateUpdates.showRecoveryLookupByUsernameInfo
import com.welnemex.grip.signin.SignInModelStateUpdates.showToolbar
import com.welnemex.grip.signin.StartupData
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.grip.signin.eula.SignInEulaStateUpdates.hideConfirmation
import com.welnemex.grip.signin.eula.SignInEulaStateUpdates.showConfirmation
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState.PasscodeStep
import com.welnemex.grip.signin.passcode.SignInPasscodeStateUpdates
import com.welnemex.grip.signin.payment.SignInBillPayStateUpdates
import com.welnemex.grip.signin.questions.QuestionsStateUpdates
import com.welnemex.grip.signin.welcome.SignInWelcomeStateUpdates
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsStateUpdates
import com.welnemex.grip.user.enrollment.UserLookupStateUpdates
import com.welnemex.grip.user.recovery.RecoveryLookupDialogType
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionStateUpdates
import com.welnemex.grip.util.permission.CheckPermissionResult
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Implements many screen interfaces at once, so each screen's callbacks land in this one object
 * and change the same shared state. startAtRecovery and recoveryMagicLinkId decide whether startup
 * opens recovery instead of credentials. passcodeTransitionDelay and animationDelay are used as
 * milliseconds, both with TimeUnit.MILLISECONDS and with coroutine delay.
 */
@Suppress("LargeClass")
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
    // The same LiveData object as modelState, exposed under the read-only view type. Reading
    // viewState.value and modelState.value returns the same state, so either can be read right
    // after a perform...Update call and reflects that update.
    override val viewState: NonNullMutableLiveData<out SignInViewState> = modelState
    // end region
    // region backing Rx Subjects

    private val newPasswordSubject = BehaviorSubject.create<String>()
    // Both BehaviorSubjects feed the debounced validation pipelines built in initializeSignIn. A
    // BehaviorSubject keeps its latest item and replays it to a new subscriber, so a value pushed
    // before the pipelines subscribe is still validated once they exist.
    private val newEnrollmentCredentialsSubject = BehaviorSubject.create<EnrollmentCredentials>()
    // Holds the Rx subscriptions made here, from the startup timer and validation pipelines to
    // each network call and the passcode timer. It is disposed once in onCleared; a
    // CompositeDisposable that is already disposed disposes anything added to it afterwards.
    private val disposable = CompositeDisposable()

    // end region

    // region one time events
    override val launchUrl = SingleLiveEvent<String>()
    // Carries a ResolvableApiException to the screen once when asking smartLockUtil for a saved
    // credential needs a user resolution step. It is set only by resolveCredentialsResult, after
    // the resolving state has been applied.
    override val startIntentForCredentialsRetrieval = SingleLiveEvent<ResolvableApiException>()
    // The storage counterpart: set from storeCredential when saving a username and password
    // returns ResolutionRequired.
    override val startIntentForCredentialStorage = SingleLiveEvent<ResolvableApiException>()
    // Emits which passcode entry has just been completed. INITIAL comes after
    // passcodeTransitionDelay, once the fourth initial digit is in. CONFIRMATION comes as soon as
    // the fourth confirmation digit is tapped, before the passcodes are compared.
    override val enteredPasscode = SingleLiveEvent<SignInPasscodeModelState.PasscodeStep>()
    // Emits the reason for leaving sign-in. Only onSignInDialogClicked sets it, for the
    // locked-account and existing-user dialogs.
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

    private fun initializeSignIn() {
        // The welcome step is shown with its flag false before any startup data exists. The
        // combined flow below may apply it again with a real flag, or move on once an institution
        // is known.
        performSignInUpdate(SignInModelStateUpdates.showWelcome(false))
        // Starts a sync. A failure is expected back on the bus as SyncFailedEvent, handled by
        // onSyncFailed; that handler can only run after the bus registration at the end of this
        // method.
        syncUtil.sync()

        // Emits once after the animation delay so startup data is not combined before it ends
        val animationDelayFlow: Flow<Nothing?> = flow {
            delay(animationDelay)
            // combine emits only after every source has produced at least one value, so this
            // single null holds back the first combined StartupData until the delay has passed.
            emit(null)
        }

        val startupDataFlow: Flow<UserVo?> = flow {
            // Reads the current user once. A null user becomes None through Option.fromNullable
            // below.
            emit(getCurrentUserUseCase.run())
        }

        // Re-combines whenever the primary institution or the signed-in user entries emit. Null
        // entries are removed with filterNotNull, and the unused timer argument is passed as 0L.
        // distinctUntilChanged drops a StartupData equal to the previous one, so the step logic
        // does not rerun for repeats.
        combine(
            observeNullablePrimaryInstitutionUseCase.observe(),
            startupDataFlow,
            userRepository.getSignedInUserEntries().asFlow(),
            animationDelayFlow,
        ) { primaryInstitution, user, signedInUserEntries, _ ->
            combineStartupData(
                Option.fromNullable(primaryInstitution),
                Option.fromNullable(user),
                signedInUserEntries.filterNotNull(),
                0L,
            )
        }
            .distinctUntilChanged()
            .observeWithViewModel(this, dispatchers) { data ->
                when (val primaryInstitution = data.primaryInstitution) {
                    is None -> {
                        // No primary institution yet, so the flow stays on welcome. The flag is
                        // true only with more than one signed-in user entry: two entries give
                        // true, one or zero give false.
                        performSignInUpdate(SignInModelStateUpdates.showWelcome(data.signedInUserEntries.size > 1))
                    }

                    is Some -> {
                        // The institution's abilities are applied first, so the state that
                        // ensureCorrectStepShowing reads already holds this update.
                        performSignInUpdate(SignInModelStateUpdates.updateAbilities(primaryInstitution.value))
                        ensureCorrectStepShowing(data)
                    }
                }
            }

        // Password validation pipeline. It waits for 900 ms without a new value, then validates
        // the latest password against the service for the current step. switchMap unsubscribes
        // from a pending request when a newer password arrives, so a late response for an older
        // password cannot overwrite a newer result.
        newPasswordSubject
            .debounce(900, TimeUnit.MILLISECONDS, schedulers.computation())
            .observeOn(schedulers.ui())
            .switchMap { newPassword ->
                when (viewState.value.step) {
                    // The step is read when the debounced value arrives, not when it was typed,
                    // and it decides which service validates it.
                    SignInStep.PasswordManagement -> {
                        // Shows validation in progress before the request starts. The subscriber
                        // below replaces this with the outcome.
                        performPasswordManagementUpdate(PasswordManagementStateUpdates.startValidationRequest())
                        signInService.validatePassword(newPassword)
                            .toObservable()
                            .subscribeOn(schedulers.io())
                            .map {
                                // Pairs the result with the password it was computed for, so the
                                // state update stores that exact value.
                                it to newPassword
                            }
                    }

                    SignInStep.RecoveryResetPassword -> {
                        performPasswordManagementUpdate(PasswordManagementStateUpdates.startValidationRequest())
                        userRecoveryService.validatePassword(newPassword)
                            .toObservable()
                            .subscribeOn(schedulers.io())
                            .map {
                                it to newPassword
                            }
                    }

                    else -> {
                        // Any other step yields an Observable that never emits, so nothing reaches
                        // the subscriber. The next password replaces it through switchMap.
                        Observable.never()
                    }
                }
            }
            .observeOn(schedulers.ui())
            .subscribeByDefault { (result, newPassword) ->
                val rules = if (result is ValidatePasswordResult.PasswordInvalid) {
                    // Only PasswordInvalid carries violated rules. Every other result applies an
                    // empty rule list.
                    result.violatedPasswordRules
                } else {
                    emptyList()
                }
                // Validation counts as available for every result except
                // ValidationNotAvailableForUser, including errors and Unauthorized.
                val isValidationAvailable = result != ValidatePasswordResult.ValidationNotAvailableForUser
                // Unauthorized does not touch the password sub-state. It applies
                // showRecoveryLookupWithError with the enrollment timeout retry message instead.
                if (result == ValidatePasswordResult.Unauthorized) {
                    performSignInUpdate(
                        SignInModelStateUpdates.showRecoveryLookupWithError(R.string.enrollment_timeout_retry_error_message),
                    )
                } else {
                    performPasswordManagementUpdate(
                        PasswordManagementStateUpdates.applyValidationResult(newPassword, rules, isValidationAvailable),
                    )
                }
            }
            .addTo(disposable)

        // Enrollment credentials pipeline. Like the password one, it debounces for 900 ms and uses
        // switchMap, but it does not look at the step. The switchMap runs on the computation
        // scheduler that debounce emits on, and each request is subscribed on io.
        newEnrollmentCredentialsSubject
            .debounce(900, TimeUnit.MILLISECONDS, schedulers.computation())
            .switchMap {
                // Keeps the credentials that were validated next to the response, so errors and
                // cleared states are applied for those values and not for newer typing.
                userEnrollmentService.validateCredentials(it)
                    .toObservable()
                    .subscribeOn(schedulers.io())
                    .map { response ->
                        response to it
                    }
            }
            .observeOn(schedulers.ui())
            .subscribeByDefault { (result, enrollmentCredentials) ->
                when (result) {
                    is CredentialsValidationResult.Unauthorized -> {
                        // An expired enrollment session returns to user lookup with the timeout
                        // retry message.
                        performSignInUpdate(
                            SignInModelStateUpdates.showUserLookupWithError(R.string.enrollment_timeout_retry_error_message),
                        )
                    }

                    is CredentialsValidationResult.CredentialsInvalid -> {
                        // Username and password rule violations come from separate parts of the
                        // result and are passed separately with the validated credentials.
                        performEnrollmentCredentialsUpdate(
                            EnrollmentCredentialsStateUpdates.showValidationErrors(
                                result.username.violatedRules,
                                result.password.violatedRules,
                                enrollmentCredentials,
                            ),
                        )
                    }

                    is CredentialsValidationResult.ValidationNotAvailableForUser -> {
                        // Records that validation is not available for this user. No rule errors
                        // are applied in this branch.
                        performEnrollmentCredentialsUpdate(
                            EnrollmentCredentialsStateUpdates.setValidationAvailableForUser(false),
                        )
                    }

                    is CredentialsValidationResult.CredentialsValid -> {
                        // A valid result clears earlier rule errors for the credentials that were
                        // validated.
                        performEnrollmentCredentialsUpdate(
                            EnrollmentCredentialsStateUpdates.clearValidationErrors(enrollmentCredentials),
                        )
                    }

                    else -> {
                        // Any other result clears the validation errors
                        performEnrollmentCredentialsUpdate(
                            EnrollmentCredentialsStateUpdates.clearValidationErrors(enrollmentCredentials),
                        )
                    }
                }
            }
            .addTo(disposable)

        // Registers this object on the bus for its @Subscribe handlers, onSyncFailed and
        // onPermissionResult. Registration happens only when initializeSignIn runs, after
        // animationDelay; onCleared unregisters it.
        bus.registerForReplay(this)
    }

    // Builds the StartupData that distinctUntilChanged compares. The last parameter is not used,
    // and the caller passes 0L for it.
    private fun combineStartupData(
        primaryInstitution: Option<PrimaryInstitution>,
        user: Option<UserVo>,
        signedInUserEntries: List<UserManager.UserEntry>,
        ignoredTimerEmission: Long,
    ): StartupData = StartupData(primaryInstitution, user, signedInUserEntries)

    // Runs each time startup data changes while a primary institution exists. Welcome moves on to
    // the starting step. A bill pay step skips ahead when billPayEnabled has turned false, and a
    // profile step skips ahead when profileEnabled has. Any other step is left unchanged.
    private fun ensureCorrectStepShowing(data: StartupData) {
        val step = modelState.value.step
        val billPayEnabled = modelState.value.billPayEnabled
        val profileEnabled = modelState.value.profileEnabled
        // Only the welcome step advances here. Once a later step is showing, further institution
        // or user changes do not restart the flow.
        if (step == SignInStep.Welcome) {
            showStartingStep(data)
        } else if (step == SignInStep.BillPayQuery ||
            step == SignInStep.BillPayCredentials ||
            step == SignInStep.BillPayQuestions ||
            step == SignInStep.BillPayOptions
        ) {
            // For example, on BillPayCredentials with billPayEnabled now false, onBillPayCompleted
            // moves to profile or passcode.
            if (!billPayEnabled) {
                // bill pay is no longer enabled
                onBillPayCompleted()
            }
        } else if (step == SignInStep.Profile) {
            if (!profileEnabled) {
                // profile is no longer enabled
                onProfileCompleted()
            }
        }
    }

    // Chooses the first real screen and a toolbar update: shown when any signed-in user entries
    // exist, hidden when there are none. The update is composed with andThen after the step
    // update, so the step change is applied first.
    private fun showStartingStep(data: StartupData) {
        val toolbarStateUpdate = if (data.signedInUserEntries.isNotEmpty()) {
            showToolbar()
        } else {
            hideToolbar()
        }
        // A required pre-credentials EULA comes before the recovery check. onEulaDialogClicked
        // repeats that check once the EULA is accepted.
        if (modelState.value.userAgreementBeforeCredentials) {
            showPreCredentialsEula(toolbarStateUpdate)
        } else if (startAtRecovery && modelState.value.selfRecoveryEnabled) {
            // Recovery opened without a magic link id starts at username lookup. With an id, the
            // link is verified right away.
            if (recoveryMagicLinkId == null) {
                performSignInUpdate(showRecoveryLookupByUsernameInfo().andThen(toolbarStateUpdate))
            } else {
                // verifyMagicLink changes the step itself, so only the toolbar update is applied
                // here.
                verifyMagicLink(recoveryMagicLinkId)
                performSignInUpdate(toolbarStateUpdate)
            }
        } else {
            // Default path: the credentials screen with the toolbar update composed after it.
            performSignInUpdate(showCredentials().andThen(toolbarStateUpdate))
        }
    }

    // region SignInEulaViewModel

    override fun onAcceptEula() {
        // Accepting only opens a confirmation dialog. The acceptance is recorded in
        // onEulaDialogClicked when the positive button is pressed.
        performEulaUpdate(showConfirmation())
    }

    // Hides the confirmation for any button. What a positive answer does depends on which of the
    // three EULA steps is showing; any other button leaves the user on the EULA, and other steps
    // ignore the click.
    override fun onEulaDialogClicked(type: DialogButton) {
        performEulaUpdate(hideConfirmation())
        val step = modelState.value.step
        if (step == SignInStep.PreCredentialsEula) {
            when (type) {
                DialogButton.POSITIVE -> {
                    // Pre-credentials and enrollment acceptance are recorded through
                    // eulaManager.acceptEula with the EULA id from the state. Post-verification
                    // acceptance uses updateEulaAcceptance.persistEulaAcceptance instead.
                    eulaManager.acceptEula(modelState.value.eulaState.eulaId)
                    if (startAtRecovery && modelState.value.selfRecoveryEnabled) {
                        if (recoveryMagicLinkId == null) {
                            performSignInUpdate(showRecoveryLookupByUsernameInfo())
                        } else {
                            // With a magic link id, verifyMagicLink switches to the verification
                            // step and starts the request.
                            verifyMagicLink(recoveryMagicLinkId)
                        }
                    } else {
                        performSignInUpdate(showCredentials())
                    }
                }
                else -> { // Don't accept the EULA
                }
            }
        } else if (step == SignInStep.EnrollmentEula) {
            when (type) {
                DialogButton.POSITIVE -> {
                    eulaManager.acceptEula(modelState.value.eulaState.eulaId)
                    // Moves to credential creation and loads the credential rules.
                    showEnrollmentCredentials()
                }
                else -> { // Don't accept the EULA
                }
            }
        } else if (step == SignInStep.PostVerificationEula) {
            when (type) {
                DialogButton.POSITIVE -> {
                    updateEulaAcceptance.persistEulaAcceptance(modelState.value.eulaState.eulaId)
                    // Re-enters onVerificationCompleted. That method checks
                    // eulaManager.hasUserAcceptedCurrentEula again before moving on to bill pay,
                    // profile or passcode.
                    onVerificationCompleted()
                }
                else -> { // Don't accept the EULA
                }
            }
        }
    }

    // Cancelling hides the confirmation and records nothing, so the EULA step stays.
    override fun onEulaDialogCancelled() {
        performEulaUpdate(hideConfirmation())
    }

    // endregion SignInEulaViewModel

    fun onTwoFactorVerificationComplete(username: String?) {
        // Routes the end of a two-factor flow by the entry point stored in the TwoFactorFlow step.
        // The three login entry points finish sign-in, the three recovery ones open password
        // reset, and the three new-user enrollment ones show the enrollment EULA. A step that is
        // not a TwoFactorFlow, or any other entry point, does nothing.
        val step = viewState.value.step
        if (step is SignInStep.TwoFactorFlow) {
            val entryPoint = step.entryPoint
            if (entryPoint == TwoFactorEntryStep.LoginUserTwoFactorEnrollment ||
                entryPoint is TwoFactorEntryStep.LoginVerifyCode ||
                entryPoint == TwoFactorEntryStep.LoginTwoFactorSelectionScreen
            ) {
                onVerificationCompleted()
            } else if (entryPoint == TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment ||
                entryPoint is TwoFactorEntryStep.RecoveryVerifyCode ||
                entryPoint == TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen
            ) {
                // Password reset needs the username. A null one throws IllegalStateException with
                // this message.
                checkNotNull(username) { "username should not be null after recovery 2FA verification" }
                showRecoveryPasswordReset(username)
            } else if (entryPoint == TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen ||
                entryPoint is TwoFactorEntryStep.NewUserEnrollmentVerifyCode ||
                entryPoint == TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment
            ) {
                showEnrollmentEula()
            }
        }
    }

    // Post-verification chain, checked in this order: a current EULA not yet accepted, then bill
    // pay, then profile, then passcode. Each later screen leads back into this order. Accepting
    // the post-verification EULA calls this method again, bill pay completion goes to profile or
    // passcode, and profile completion goes to passcode.
    internal fun onVerificationCompleted() {
        if (!eulaManager.hasUserAcceptedCurrentEula()) {
            // show EULA before login completes
            showPostVerificationEula()
        } else if (modelState.value.billPayEnabled) {
            // The toolbar is hidden before bill pay and passcode here; showProfile hides it as
            // well.
            performSignInUpdate(hideToolbar().andThen(showBillPayQuery()))
        } else if (modelState.value.profileEnabled) {
            showProfile()
        } else {
            performSignInUpdate(hideToolbar().andThen(showPasscode()))
        }
    }

    // Saves the username and password through smartLockUtil in viewModelScope; application test
    // runs return before anything is launched. If the save needs a user resolution, the exception
    // reaches the screen through startIntentForCredentialStorage. Any other save result is
    // ignored.
    internal fun storeCredential(username: String, password: String) {
        if (TestRun.isApplicationTestRun()) {
            return
        }
        viewModelScope.launch {
            val saveResult = smartLockUtil.saveCredential(username, password)
            if (saveResult is SaveSmartlockCredentialResult.ResolutionRequired) {
                resolveCredentialsStorage(saveResult.exception)
            }
        }
    }

    // Reads the username and password from the credentials state before launching, so the
    // coroutine deletes the values present at the time of the call. Skipped during application
    // test runs.
    internal fun deleteCredential() {
        if (TestRun.isApplicationTestRun()) {
            return
        }
        val username = viewState.value.credentialsState.username
        val password = viewState.value.credentialsState.password
        viewModelScope.launch {
            smartLockUtil.deleteCredential(username, password)
        }
    }

    // region SignInCredentialsViewModel

    override fun onForgotClicked() {
        // With self recovery, Forgot starts recovery at username lookup. Without it, a dialog is
        // shown, handled by onForgotAcknowledged and onContactInstitution.
        if (modelState.value.selfRecoveryEnabled) {
            performSignInUpdate(showRecoveryLookupByUsernameInfo())
        } else {
            performCredentialsUpdate(showForgotDialog())
        }
    }

    override fun onForgotAcknowledged() {
        performCredentialsUpdate(hideForgotDialog())
    }

    // The dialog is closed before the call update is applied, so the two updates land in that
    // order.
    override fun onContactInstitution() {
        onForgotAcknowledged()
        callInstitution()
    }

    override fun onLogoClicked() {
        performCredentialsUpdate(updateSendFeedback())
    }

    override fun onSendFeedbackDismissed() {
        performCredentialsUpdate(dismissSendFeedbackDialog())
    }

    // Sending feedback needs WRITE_EXTERNAL_STORAGE. If granted, the report is sent now. If not
    // granted, a permission request is posted on the bus and the answer arrives in
    // onPermissionResult. If a rationale is due, a dialog comes first, and
    // onPermissionRationaleAcknowledged posts the request afterwards. Any other result does
    // nothing.
    override fun onSendFeedback(activity: Activity) {
        performCredentialsUpdate(dismissSendFeedbackDialog())
        when (permissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CheckPermissionResult.GRANTED -> sendFeedback()
            CheckPermissionResult.NOT_GRANTED -> bus.post(RequestPermissionEvent.forWriteExternalStorage())
            CheckPermissionResult.SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING -> showRationaleBeforeRequestingPermission()
            else -> {}
        }
    }

    // Builds the diagnostic report on the io dispatcher, then applies launchSendFeedback with it
    // back in viewModelScope. The returned Job is not used by the callers here.
    private fun sendFeedback(): Job = viewModelScope.launch {
        val diagnosticReport = withContext(dispatchers.io) {
            getDiagnosticReportUseCase.run()
        }
        performSignInUpdate(launchSendFeedback(diagnosticReport))
    }

    private fun showRationaleBeforeRequestingPermission() {
        performCredentialsUpdate(showPermissionRationaleDialog())
    }

    override fun onPermissionRationaleAcknowledged() {
        performCredentialsUpdate(dismissPermissionRationaleDialog())
        // The request goes out only after the rationale dialog is dismissed, so the system prompt
        // does not appear over it.
        bus.post(RequestPermissionEvent.forWriteExternalStorage())
    }

    override fun onEnrollNowClicked() {
        showUserLookup()
    }

    override fun onNewAccountClicked() {
        val netNewAccountLink = modelState.value.netNewAccountLink
        // Without a new-account link in the state the tap does nothing. Otherwise the link's url
        // is emitted once through launchUrl.
        if (netNewAccountLink != null) {
            launchUrl.value = netNewAccountLink.url
        }
    }

    // endregion SignInCredentialsViewModel

    override fun onResolveCredentials() {
        performCredentialsUpdate(resolveCredentials())
    }

    override fun onCredentialsResolved() {
        performCredentialsUpdate(finishResolvingCredentials())
    }

    override fun showCredentialsProgress() {
        performCredentialsUpdate(showRequestingCredential())
    }

    override fun hideCredentialsProgress() {
        performCredentialsUpdate(hideRequestingCredential())
    }

    // Shows progress, asks smartLockUtil for a saved credential, and hides progress before
    // branching. A credential is filled in, a needed resolution is handed to the screen, and any
    // other result finishes the resolving state.
    override fun onRequestCredentials() {
        showCredentialsProgress()
        viewModelScope.launch {
            val result = smartLockUtil.requestCredentials()
            hideCredentialsProgress()
            when (result) {
                is RequestSmartlockCredentialsResult.Success -> {
                    onProcessRetrievedCredential(result.credential)
                }

                is RequestSmartlockCredentialsResult.ResolutionRequired -> resolveCredentialsResult(result.exception)

                else -> performCredentialsUpdate(CredentialsStateUpdates.finishResolvingCredentials())
            }
        }
    }

    // Only a credential whose accountType is null is used as a username and password. One with an
    // account type is logged and skipped, and a null credential is skipped silently. Every path
    // then finishes the resolving state.
    private fun onProcessRetrievedCredential(apiCredential: Credential?) {
        if (apiCredential == null) {
            // Ignore empty credentials
        } else if (apiCredential.accountType == null) {
            populateRetrievedCredentials(apiCredential)
        } else {
            Logs.logMessage("Unsupported credential AccountType: ${apiCredential.accountType}")
        }
        performCredentialsUpdate(CredentialsStateUpdates.finishResolvingCredentials())
    }

    // Fills in the credential, then submits through onCredentialsDoneClicked. That method submits
    // only when the credentials state is valid, so a skipped or incomplete credential does not
    // start sign-in.
    override fun signInWithRetrievedCredentials(
        apiCredential: Credential?,
    ) {
        onProcessRetrievedCredential(apiCredential)
        onCredentialsDoneClicked()
    }

    // The credential id becomes the username. A null password leaves the password field as it was.
    private fun populateRetrievedCredentials(apiCredential: Credential) {
        val id = apiCredential.id
        updateUsername(username = id)
        apiCredential.password?.let { password ->
            updatePassword(password = password)
        }
    }

    // Returns early while credentialsState.resolvingCredential is true, so a second resolution is
    // not emitted during one in progress. Otherwise applies resolveCredentials before emitting the
    // exception to the screen.
    private fun resolveCredentialsResult(exception: ResolvableApiException) {
        if (viewState.value.credentialsState.resolvingCredential) {
            // already resolving credentials
            return
        }
        onResolveCredentials()
        startIntentForCredentialsRetrieval.value = exception
    }

    private fun resolveCredentialsStorage(exception: ResolvableApiException) {
        startIntentForCredentialStorage.value = exception
    }

    // Next step after bill pay: profile if enabled, otherwise passcode. Used after bill pay
    // success, when the query is declined or the credentials are skipped, and when bill pay turns
    // off mid-flow.
    fun onBillPayCompleted() {
        if (modelState.value.profileEnabled) {
            showProfile()
        } else {
            performSignInUpdate(SignInModelStateUpdates.showPasscode())
        }
    }

    fun onProfileCompleted() {
        performSignInUpdate(SignInModelStateUpdates.showPasscode())
    }

    // True only on the Profile and Passcode steps.
    fun shouldHandleEvents(): Boolean {
        val step = modelState.value.step
        return step == SignInStep.Profile || step == SignInStep.Passcode
    }

    fun onIntentToLaunchConsumed() {
        performSignInUpdate(SignInModelStateUpdates.clearIntentToLaunch())
    }

    // Acts on the dialog type stored in the state, not on the button alone. Handled buttons
    // dismiss first, then open recovery, call the institution or emit a sign-out reason. On the
    // locked-account and existing-user dialogs, any other button is ignored and the dialog stays
    // open.
    fun onSignInDialogClicked(type: DialogButton) {
        when (modelState.value.dialogType) {
            SignInDialogType.ACCOUNT_LOCKED_ACTION_RESET ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        // andThen applies dismissDialog before showRecoveryLookupByUsernameInfo,
                        // and both reach the LiveData as one write.
                        performSignInUpdate(
                            SignInModelStateUpdates.dismissDialog() andThen
                                SignInModelStateUpdates.showRecoveryLookupByUsernameInfo(),
                        )
                    }

                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        // Declining the reset dismisses the dialog and then emits AccountLocked
                        // through signOut.
                        signOut.value = SignOutReason.AccountLocked
                    }

                    else -> Unit
                }

            SignInDialogType.ACCOUNT_LOCKED_ACTION_CALL,
            SignInDialogType.ACCOUNT_LOCKED_OR_DORMANT,
            ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        callInstitution()
                    }

                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        signOut.value = SignOutReason.AccountLocked
                    }

                    else -> Unit
                }

            SignInDialogType.EXISTING_USER_ERROR ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        // If no local user id was stored, the positive button only dismisses and
                        // no sign-out is emitted.
                        modelState.value.existingLocalUserId?.let {
                            signOut.value = SignOutReason.ExistingUser(it)
                        }
                    }

                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        // The negative button always signs out, with no user id in the reason.
                        signOut.value = SignOutReason.ExistingUser(null)
                    }

                    else -> Unit
                }

            SignInDialogType.CONTACT ->
                when (type) {
                    // The contact dialog calls the institution on positive; every other button
                    // just dismisses.
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        callInstitution()
                    }

                    else -> performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                }

            // With no dialog type recorded, any click still applies dismissDialog.
            SignInDialogType.NONE -> performSignInUpdate(SignInModelStateUpdates.dismissDialog())

            else -> Unit
        }
    }

    fun onSignInDialogCancelled() {
        // error() throws IllegalStateException, so sign-in dialogs must be closed through a button
        // and never by cancelling.
        error("Dialog cannot be cancelled")
    }

    // Returns a function that takes the loaded EULA and builds the state update. This variant puts
    // ShowEulaWithStep for PreCredentialsEula first and the toolbar update after it.
    private fun preCredentialsEulaStateUpdate(
        toolbarStateUpdate: (SignInModelState) -> SignInModelState,
    ): (InstitutionEulaVo) -> ((SignInModelState) -> SignInModelState) =
        { eula -> ShowEulaWithStep(SignInStep.PreCredentialsEula, eula) andThen toolbarStateUpdate }

    // Each getter builds a new lambda that applies ShowEulaWithStep with its own step and no
    // toolbar update.
    private val enrollmentEulaStateUpdate: (InstitutionEulaVo) -> ((SignInModelState) -> SignInModelState)
        get() = { eula -> ShowEulaWithStep(SignInStep.EnrollmentEula, eula) }

    private val postVerificationEulaStateUpdate: (InstitutionEulaVo) -> ((SignInModelState) -> SignInModelState)
        get() = { eula -> ShowEulaWithStep(SignInStep.PostVerificationEula, eula) }

    private fun showPreCredentialsEula(toolbarStateUpdate: (SignInModelState) -> SignInModelState) {
        // The step changes only when showEulaStep receives a EULA, not at the time of this call.
        showEulaStep(preCredentialsEulaStateUpdate(toolbarStateUpdate))
    }

    private fun showEnrollmentEula() {
        showEulaStep(enrollmentEulaStateUpdate)
    }

    private fun showPostVerificationEula() {
        showEulaStep(postVerificationEulaStateUpdate)
    }

    // Subscribes to eulaDataStore.eula on io and observes on ui. It applies the step update for
    // the first value that passes ofSomeType, and take(1) ends the subscription after it. If no
    // value passes, the step does not change.
    private fun showEulaStep(stateUpdate: (InstitutionEulaVo) -> ((SignInModelState) -> SignInModelState)) {
        eulaDataStore
            .eula()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .ofSomeType()
            .take(1)
            .subscribeByDefault(
                onNext = {
                    performSignInUpdate(stateUpdate(it))
                },
            ).addTo(disposable)
    }

    // The toolbar is hidden in the same write that shows the profile step.
    private fun showProfile() {
        performSignInUpdate(SignInModelStateUpdates.hideToolbar() andThen SignInModelStateUpdates.showProfile())
    }

    // Unregisters from the bus, disposes the Rx subscriptions, and clears both two-factor use
    // cases. Coroutines launched in viewModelScope are cancelled by the framework when the
    // ViewModel is cleared.
    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
        disposable.dispose()
        getTwoFactorEnrollmentsUseCase.clear()
        sendCodeUseCase.clear()
    }

    private fun callInstitution() {
        // Reads the phone number from the state at call time and applies launchCallInstitution
        // with it.
        performSignInUpdate(SignInModelStateUpdates.launchCallInstitution(modelState.value.institutionPhoneNumber))
    }

    // Whole-state update: read the value, apply the action, write once. There is no locking, so
    // updates must run on one thread; the Rx results here are observed on the ui scheduler before
    // they call these helpers.
    private fun performSignInUpdate(action: (SignInModelState) -> SignInModelState) {
        val state = action(modelState.value)
        modelState.value = state
    }

    // The sub-state helpers share one shape. They copy the whole state with only one sub-state
    // replaced by the action's result, leaving the step and the other sub-states unchanged.
    private fun performWelcomeUpdate(action: (SignInWelcomeModelState) -> SignInWelcomeModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                welcomeState = action(originalState.welcomeState),
            )
    }

    private fun performEulaUpdate(action: (SignInEulaModelState) -> SignInEulaModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                eulaState = action(originalState.eulaState),
            )
    }

    // Unlike most of these helpers, this one is public.
    fun performCredentialsUpdate(action: (SignInCredentialsModelState) -> SignInCredentialsModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                credentialsState = action(originalState.credentialsState),
            )
    }

    private fun performQuestionsUpdate(action: (SignInQuestionsModelState) -> SignInQuestionsModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                questionsState = action(originalState.questionsState),
            )
    }

    // Returns the new sub-state as well as storing it. onNewPasswordUpdated inspects the returned
    // state without re-reading the LiveData.
    private fun performPasswordManagementUpdate(action: (PasswordManagementViewState) -> PasswordManagementViewState): PasswordManagementViewState {
        val originalState = modelState.value
        val updatedState = action(originalState.passwordManagementState)
        modelState.value =
            originalState.copy(
                passwordManagementState = updatedState,
            )
        return updatedState
    }

    private fun performBillPayUpdate(action: (SignInBillPayModelState) -> SignInBillPayModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                billPayState = action(originalState.billPayState),
            )
    }

    private fun performPasscodeUpdate(action: (SignInPasscodeModelState) -> SignInPasscodeModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                passcodeState = action(originalState.passcodeState),
            )
    }

    // Bus handler for a failed sync, from the sync in initializeSignIn or the retry in
    // onErrorAcknowledged. It affects only the welcome step.
    @Subscribe
    fun onSyncFailed(event: SyncFailedEvent) {
        showWelcomeError()
    }

    // The message depends on connectivity: online means the sync failed, offline means a
    // connection error. Other steps ignore the event.
    private fun showWelcomeError() {
        if (modelState.value.step == SignInStep.Welcome) {
            performWelcomeUpdate(
                if (onlineStatusModel.onlineStatus) {
                    SignInWelcomeStateUpdates.showSyncError()
                } else {
                    SignInWelcomeStateUpdates.showConnectionError()
                },
            )
        }
    }

    private fun performUserLookupUpdate(action: (SignInUserLookupModelState) -> SignInUserLookupModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                userLookupState = action(originalState.userLookupState),
            )
    }

    // Returns the new enrollment credentials sub-state, so onEnrollmentCredentialsUpdated can
    // compare it with the previous one.
    private fun performEnrollmentCredentialsUpdate(action: (SignInEnrollmentCredentialsModelState) -> SignInEnrollmentCredentialsModelState): SignInEnrollmentCredentialsModelState {
        val originalState = modelState.value
        val updatedState = action(originalState.enrollmentCredentialsState)
        modelState.value =
            originalState.copy(
                enrollmentCredentialsState = updatedState,
            )
        return updatedState
    }

    private fun performRecoveryLookupUpdate(action: (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState) {
        modelState.value = modelState.value.copy(recoveryLookupState = action(modelState.value.recoveryLookupState))
    }

    // Both helpers go through modelState.applyUpdate with a lambda whose receiver is the current
    // state, instead of an explicit read and write.
    private fun performRecoveryMagicLinkChannelSelectionStateUpdate(
            action: (RecoveryMagicLinkChannelSelectionModelState) -> RecoveryMagicLinkChannelSelectionModelState) =
            modelState.applyUpdate {
                copy(recoveryMagicLinkChannelSelectionState = action(recoveryMagicLinkChannelSelectionState))
            }

    fun performRecoveryMagicLinkVerifyStateUpdate(
            action: (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState) =
            modelState.applyUpdate {
                copy(recoveryMagicLinkVerifyState = action(recoveryMagicLinkVerifyState))
            }

    // Bus answer to the permission request posted from onSendFeedback or
    // onPermissionRationaleAcknowledged. The event's contents are not read; feedback is sent
    // whenever the event arrives.
    @Subscribe
    fun onPermissionResult(event: WriteExternalStoragePermissionResultEvent) {
        sendFeedback()
    }

    // Credential edits change only the credentials sub-state. Submission waits for
    // onCredentialsDoneClicked or submitCredentials.
    override fun updateUsername(username: String) =
            performCredentialsUpdate(CredentialsStateUpdates.updateUsername(username))

    override fun updatePassword(password: String) =
            performCredentialsUpdate(CredentialsStateUpdates.updatePassword(password))

    // Each answer arrives as a question and answer pair and is merged into the questions
    // sub-state.
    override fun updateAnswer(questionAnswer: Pair<String, String>) =
            performQuestionsUpdate(QuestionsStateUpdates.answerUpdated(questionAnswer))

    override fun onOptionSelected(option: LoginOption) {
        updateOptionState(SignInOptionStateUpdates.selectOption(option))
    }

    // Marks the credentials as submitting and builds the request from the current username and
    // password. A nuDetectManager payload for the Login event is added.
    override fun submitCredentials() {
        performCredentialsUpdate(CredentialsStateUpdates.showSubmitting())

        // createLoginRequest requires the primary institution id; if it is not set, orNull()!!
        // throws NullPointerException.
        val request = createLoginRequest(
                viewState.value.credentialsState.username,
                viewState.value.credentialsState.password,
                nuDetectManager.getPayload(EVENT_NAME, EVENT_TYPE)
        )
        // Success runs the post-verification chain, and the Must... results open questions,
        // options, two-factor setup, code verification, or a password or username change. Each
        // error result returns to credentials with its own message. Existing-user and dormant
        // results open their dialogs.
        signInService.signIn(request)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault { result: SignInResult ->
                    when (result) {
                        is SignInResult.Success ->
                            onVerificationCompleted()
                        is SignInResult.MustAnswerQuestions ->
                            showQuestions(result.questions)
                        is SignInResult.MustChooseOobChannel ->
                            showOptions(result.options)
                        is SignInResult.MustSetup2fa ->
                            showTwoFactorEnrollment()
                        is SignInResult.MustVerifyOob ->
                            showLoginTwoFactorCodeVerification()
                        is SignInResult.MustChangePassword ->
                            showChangePassword()
                        is SignInResult.MustChangeUsername ->
                            showChangeUsername()
                        is SignInResult.BadCredentials ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.incorrect_username_or_password))
                        is SignInResult.CashManagementUsersNotAllowed ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.cash_management_users_not_allowed))
                        is SignInResult.GenericError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                        is SignInResult.RecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again))
                        is SignInResult.UnrecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later))
                        is SignInResult.TimedOut ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.timed_out_message))
                        is SignInResult.ExistingUserFound ->
                            showExistingUserMessage(result.localUserId)
                        is SignInResult.AccountDormantOrLocked ->
                            showAccountDormantError()
                    }
                }
                .addTo(disposable)
    }

    override fun onCredentialsDoneClicked() {
        // Done on the keyboard submits only when the credentials state reports it is valid.
        if (viewState.value.credentialsState.isValidToSubmit) {
            submitCredentials()
        }
    }

    override fun onEnrollmentClicked() {
        showUserLookup()
    }

    // The step picks the target: sign-in questions go to signInService and bill pay questions to
    // billPayService. Any other step ignores the call.
    override fun submitAnswers() {
        modelState.value.apply {
            when (step) {
                SignInStep.Questions -> answerSignInQuestion()
                SignInStep.BillPayQuestions -> answerBillPayQuestions()
                else -> { /* no-op */ }
            }
        }
    }

    private fun answerSignInQuestion() {
        // Inside with(modelState), value means modelState.value. The primary institution id is
        // required, and orNull()!! throws if it is absent.
        with (modelState) {
            performQuestionsUpdate(QuestionsStateUpdates.showProgress())

            val request = AnswerQuestionsRequest(
                    username = viewState.value.credentialsState.username,
                    institutionId = value.primaryInstitutionId.orNull()!!.id,
                    questionAnswers = viewState.value.questionsState.questionAnswers
            )
            // The question answers come from the questions sub-state. The username comes from the
            // credentials typed before the questions were shown.
            signInService.answerQuestions(request)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault {
                        // Routes each result the same way submitCredentials does. WrongAnswers and
                        // NoQuestionsSetup return to credentials with a message, not to the
                        // questions screen.
                        when (it) {
                            is AnswerQuestionsResult.Success ->
                                onVerificationCompleted()
                            is AnswerQuestionsResult.MustAnswerQuestions ->
                                showQuestions(it.questions)
                            is AnswerQuestionsResult.MustChooseOobChannel ->
                                showOptions(it.options)
                            is AnswerQuestionsResult.MustSetup2fa ->
                                showTwoFactorEnrollment()
                            is AnswerQuestionsResult.MustVerifyOob ->
                                showLoginTwoFactorCodeVerification()
                            is AnswerQuestionsResult.MustChangePassword ->
                                showChangePassword()
                            is AnswerQuestionsResult.MustChangeUsername ->
                                showChangeUsername()
                            is AnswerQuestionsResult.WrongAnswers ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.incorrect_answer_message))
                            is AnswerQuestionsResult.NoQuestionsSetup ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                            is AnswerQuestionsResult.RecoverableServerError ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again))
                            is AnswerQuestionsResult.UnrecoverableServerError ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later))
                            is AnswerQuestionsResult.TimedOut ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.timed_out_message))
                            is AnswerQuestionsResult.GenericError ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                            is AnswerQuestionsResult.AccountDormantOrLocked -> showAccountDormantError()
                            is AnswerQuestionsResult.ExistingUserFound -> showExistingUserMessage(it.localUserId)
                        }
                    }
                    .addTo(disposable)
        }
    }

    private fun answerBillPayQuestions() {
        performQuestionsUpdate(QuestionsStateUpdates.showProgress())

        // The task id comes from the bill pay questions result stored by
        // processBillPaySignInResult. Without it, this throws IllegalStateException.
        val taskId = modelState.value.questionsState.taskId ?: throw IllegalStateException("We should have a task id, did we forget to set it?")

        billPayService
                .answerQuestions(taskId, modelState.value.questionsState.questionAnswers)
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    // Answers to bill pay questions lead to the same outcomes as a bill pay
                    // sign-in, including further questions or options.
                    processBillPaySignInResult(it)
                }
                .addTo(disposable)
    }

    override fun onQuestionsDoneSelected() {
        if (viewState.value.questionsState.isValidToSubmit) {
            submitAnswers()
        }
    }

    override fun onSubmitOption() {
        val selectedOption = modelState.value.optionsState.selectedOption
        // Returns early when no option is selected or the options state is not valid to submit.
        // Otherwise the step picks the sign-in or bill pay service.
        if (selectedOption == null || !modelState.value.optionsState.isValidToSubmit()) return

        modelState.value.apply {
            when (step) {
                SignInStep.Options -> selectLoginOption(selectedOption)
                SignInStep.BillPayOptions -> selectBillPayLoginOption(selectedOption)
                else -> { /* no-op */ }
            }
        }
    }

    private fun selectBillPayLoginOption(option: LoginOption) {
        updateOptionState(SignInOptionStateUpdates.showProgress())
        // Needs the task id from the bill pay options result; without it this throws
        // IllegalStateException.
        val taskId = modelState.value.optionsState.taskId ?: throw IllegalStateException("We should have a task id, did we forget to set it?")

        billPayService
                .selectLoginOption(taskId, option)
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    processBillPaySignInResult(it)
                }
                .addTo(disposable)
    }

    // Shows progress on the options screen, sends the chosen option to signInService, and routes
    // each result the way submitCredentials does.
    private fun selectLoginOption(option: LoginOption) {
        updateOptionState(SignInOptionStateUpdates.showProgress())

        signInService.selectSignInOption(option)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    when (it) {
                        is SelectLoginOptionResult.MustAnswerQuestions ->
                            showQuestions(it.questions)
                        is SelectLoginOptionResult.MustChooseOobChannel ->
                            showOptions(it.options)
                        is SelectLoginOptionResult.MustSetup2fa ->
                            showTwoFactorEnrollment()
                        is SelectLoginOptionResult.MustVerifyOob ->
                            showLoginTwoFactorCodeVerification()
                        is SelectLoginOptionResult.MustChangePassword ->
                            showChangePassword()
                        is SelectLoginOptionResult.MustChangeUsername ->
                            showChangeUsername()
                        is SelectLoginOptionResult.GenericError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                        is SelectLoginOptionResult.RecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again))
                        is SelectLoginOptionResult.UnrecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later))
                        is SelectLoginOptionResult.TimedOut ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.timed_out_message))
                        is SelectLoginOptionResult.ExistingUserFound ->
                            showExistingUserMessage(it.localUserId)
                        is SelectLoginOptionResult.AccountDormantOrLocked ->
                            showAccountDormantError()
                    }
                }
                .addTo(disposable)
    }

    companion object {
        /**
         * Event name and type for the login payload from nuDetectManager.getPayload. The other
         * flows pass their own names and numbers inline.
         */
        private const val EVENT_NAME = "Login"
        private const val EVENT_TYPE = 1
    }

    // Builds a four-digit passcode entered twice. The flags are computed from the lengths before
    // this digit is added, and at most one is true. Initial entry appends digits until the fourth,
    // which also schedules the switch to confirmation. Confirmation entry appends digits until the
    // fourth, which then compares both codes.
    override fun onDigitEntered(digit: Int) {
        val isInitialStep = modelState.value.passcodeState.step == PasscodeStep.INITIAL
        val isConfirmationStep = modelState.value.passcodeState.step == PasscodeStep.CONFIRMATION
        // We should transition to showing a confirmation step after the user finishes entering their
        // initial passcode.
        val needsTransitionToConfirmation =
            isInitialStep && (modelState.value.passcodeState.initialPasscode.length == 3)
        // If there aren't enough digits, stay on the initial step, adding digits as the user taps.
        val needsInitialDigit =
            isInitialStep && (modelState.value.passcodeState.initialPasscode.length < 3)
        // They have all 4 digits of the confirmation passcode. Time to process the passcode
        val needsSubmitPasscode =
            isConfirmationStep && (modelState.value.passcodeState.confirmedPasscode.length == 3)
        // If there aren't enough digits for the confirmation passcode, keep adding digits as
        // the user taps.
        val needsConfirmationDigit =
            isConfirmationStep && (modelState.value.passcodeState.confirmedPasscode.length < 3)

        // Worked example: initial '123' plus 4 gives '1234' and starts the delay. Confirmation
        // '123' plus 4 gives '1234', which matches. During the delay the step is still INITIAL
        // with four digits, so no flag is true and extra taps are ignored.
        when {
            needsInitialDigit -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.addDigitToInitialPasscode(digit))
            }
            needsTransitionToConfirmation -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.addDigitToInitialPasscode(digit))
                // Without the small pause, the user ends up seeing 4 dots filled in on the
                // initial code. If we wait briefly, the 1st dot becomes filled when the user taps
                // their 4th digit and the entire passcode is shown briefly before the view switches
                // to show the confirmation passcode breakdown.
                Observable.timer(passcodeTransitionDelay, TimeUnit.MILLISECONDS, schedulers.computation())
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault {
                        // Runs once after passcodeTransitionDelay on the ui scheduler. The INITIAL
                        // event is emitted before the state moves to the confirmation step.
                        enteredPasscode.value = PasscodeStep.INITIAL
                        performPasscodeUpdate(SignInPasscodeStateUpdates.showConfirmationStep())
                    }
                    .addTo(disposable)
            }
            needsConfirmationDigit -> {
                performPasscodeUpdate(
                    SignInPasscodeStateUpdates.addDigitToConfirmedPasscode(
                        digit
                    )
                )
            }
            needsSubmitPasscode -> {
                // The CONFIRMATION event is emitted immediately, without the delay used for the
                // initial entry.
                enteredPasscode.value = PasscodeStep.CONFIRMATION
                // Be sure to update the state first since we immediately read from the model state when
                // it gets changed.
                performPasscodeUpdate(
                    SignInPasscodeStateUpdates.addDigitToConfirmedPasscode(
                        digit
                    )
                )
                // Read after the update, so both strings hold four digits. For example, '1234' and
                // '1243' differ, and entry restarts from an empty initial step with an error
                // shown.
                val initial = modelState.value.passcodeState.initialPasscode
                val confirmed = modelState.value.passcodeState.confirmedPasscode
                // The passcodes matched. They can be set and used to authenticate the customer.
                if (initial == confirmed) {
                    // The matching passcode is posted as ChangePasscodeEvent, and a toast confirms
                    // it before any biometric prompt or navigation.
                    bus.post(ChangePasscodeEvent(confirmed))
                    toastUtil.showToast(getApplication<Application>(), R.string.passcode_set, Toast.LENGTH_LONG)

                    // The biometric prompt is shown only if the device reports biometric support
                    // and hasPromptedUserForBiometricAuthIntoApp is false. Otherwise the dashboard
                    // opens with shouldCheckForPasscode false.
                    if (biometricUtil.isBiometricAuthAvailableOnDevice() && !inAppBiometricAuthManager.hasPromptedUserForBiometricAuthIntoApp()) {
                        performPasscodeUpdate(SignInPasscodeStateUpdates.showBiometricAuthPrompt())
                    } else {
                        transitionToDashboard(shouldCheckForPasscode = false)
                    }
                } else {
                    // They confirmed passcode didn't match so start over.
                    performPasscodeUpdate(
                        SignInPasscodeStateUpdates.showError(StringProvider.stringProviderForResource(R.string.passcode_did_not_match))
                            .andThen(SignInPasscodeStateUpdates.resetPasscodes())
                            .andThen(SignInPasscodeStateUpdates.showInitialStep())
                    )
                }
            }
        }
    }

    // Stores the passcode-check flag with passcodeManager before navigating. The callbacks below
    // pass true on the ...AfterEnrollingBiometrics paths and in onBiometricsNotEnrolled, and false
    // otherwise.
    private fun transitionToDashboard(shouldCheckForPasscode: Boolean) {
        passcodeManager.setShouldCheckForPasscode(shouldCheckForPasscode)
        performSignInUpdate(SignInModelStateUpdates.navigateToDashboard())
    }

    override fun onBiometricAuthEnabled() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(false)
    }

    override fun onBiometricAuthEnabledAfterEnrollingBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(true)
    }

    override fun onBiometricPromptDismissed() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(false)
    }

    override fun onBiometricPromptDismissedAfterEnrollingBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(true)
    }

    override fun onNoBiometricsEnrolledOnDevice() {
        // Hides the prompt but does not navigate; another callback has to move the flow on.
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
    }

    override fun onAttemptToEnrollBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.enrollBiometrics())
    }

    override fun onBiometricsEnrolled() {
        // After biometrics are enrolled, the prompt is shown again.
        performPasscodeUpdate(SignInPasscodeStateUpdates.showBiometricAuthPrompt())
    }

    override fun onBiometricsNotEnrolled() {
        transitionToDashboard(true)
    }

    override fun onBiometricEnrollmentDialogDismissed() {
        transitionToDashboard(false)
    }

    override fun onListenForBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.listenForBiometrics())
    }

    // Uses the initial passcode length to tell which entry is active. Four initial digits mean
    // confirmation, so backspace removes a confirmation digit; fewer remove an initial digit. For
    // example, initial '12' becomes '1', and initial '1234' with confirmation '5' leaves the
    // confirmation empty.
    override fun onBackspaceClicked() {
        when {
            // Confirmation Step
            modelState.value.passcodeState.initialPasscode.length == 4 -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.deleteLastConfirmedPasscodeValue())
            }
            // Initial Step
            modelState.value.passcodeState.initialPasscode.isNotEmpty() -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.deleteLastInitialPasscodeValue())
            }
            // They hit backspace when there was nothing to delete for either the initial or confirm step
            else -> Unit
        }
    }

    override fun onBillPayQueryNo() {
        // Declining bill pay continues exactly as a finished bill pay would.
        onBillPayCompleted()
    }

    override fun onBillPayQueryYes() {
        performSignInUpdate(SignInModelStateUpdates.showBillPayCredentials())
    }

    override fun onSkipBillPayCredentials() {
        onBillPayCompleted()
    }

    override fun onBillPayUsernameChanged(username: String) {
        performBillPayUpdate(SignInBillPayStateUpdates.updateUsername(username))
    }

    override fun onBillPayPasswordChanged(password: String) {
        performBillPayUpdate(SignInBillPayStateUpdates.updatePassword(password))
    }

    override fun onSubmitBillPayCredentials() {
        // Returns when the bill pay form is not valid. Otherwise shows progress and signs in with
        // the form's username and password.
        if (!modelState.value.billPayState.isValidToSubmit) return
        performBillPayUpdate(SignInBillPayStateUpdates.showProgress())

        val username = modelState.value.billPayState.username
        val password = modelState.value.billPayState.password
        // The result goes to processBillPaySignInResult, the same handler used for bill pay
        // questions and options.
        billPayService.signIn(username = username, password = password)
            // Subscribed on the UI thread on purpose while BillPayService is backed by the bus
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onSuccess = ::processBillPaySignInResult)
            .addTo(disposable)
    }

    // Success records that a separate bill pay exists, then continues. Questions and options store
    // their task id in the state, which answerBillPayQuestions and selectBillPayLoginOption
    // require later. Every error result keeps the user on bill pay credentials with a message.
    private fun processBillPaySignInResult(result: BillPaySignInResult) {
        when (result) {
            is BillPaySignInResult.Success -> {
                separateBillPayManager.setHasSeparateBillPay(true)
                onBillPayCompleted()
            }
            is BillPaySignInResult.MustAnswerQuestions -> {
                performSignInUpdate(
                    SignInModelStateUpdates.showBillPayQuestions(
                        questions = result.questions,
                        taskId = result.taskId
                    )
                )
            }
            is BillPaySignInResult.MustChooseSignInOption -> {
                performSignInUpdate(
                    SignInModelStateUpdates.showBillPayOptions(
                        options = result.options,
                        taskId = result.taskId
                    )
                )
            }
            is BillPaySignInResult.GenericError -> showBillPayCredentialsWithError(
                StringProvider.stringProviderForResource(
                    R.string.sign_in_error
                )
            )
            is BillPaySignInResult.WhitelistError -> showBillPayCredentialsWithError(
                StringProvider.stringProviderForResource(
                    R.string.whitelist_error_message
                )
            )
            is BillPaySignInResult.Failure -> showBillPayCredentialsWithError(result.message.asStringProvider())
            is BillPaySignInResult.LoginFailure -> showBillPayCredentialsWithError(
                result.message?.asStringProvider()
                    ?: StringProvider.stringProviderForResource(R.string.sign_in_complete_failure)
            )
            is BillPaySignInResult.TimedOut -> showBillPayCredentialsWithError(
                StringProvider.stringProviderForResource(R.string.sign_in_timeout_message)
            )
        }
    }

    // Stores the new password, then pushes it to debounced validation only if all hold: the new
    // state is Editing, it allows validation, and the password differs from the previous Editing
    // value or the previous state was not Editing. It also needs at least 3 characters. For
    // example, 'ab' pushes nothing, while 'abc' is validated about 900 ms later if no key follows.
    override fun onNewPasswordUpdated(newPassword: String) {
        val prev = viewState.value.passwordManagementState

        val newState = performPasswordManagementUpdate(
            PasswordManagementStateUpdates.updateNewPassword(
                newPassword
            )
        )

        // only publish the new password when validation is appropriate
        if (newState is PasswordManagementViewState.Editing) {
            val isValidationAppropriate = newState.canValidatePassword
            val isDifferent =
                (prev !is PasswordManagementViewState.Editing || prev.newPassword != newState.newPassword)
            val hasMinimumCharacters = newState.newPassword.length >= 3

            if (isValidationAppropriate && isDifferent && hasMinimumCharacters) {
                newPasswordSubject.onNext(newState.newPassword)
            }
        }
    }

    override fun onSubmitPasswordClicked() {
        val passwordManagementState = modelState.value.passwordManagementState

        // Submits only from an Editing state that passes the submit rule for the current step. The
        // body carries the new and old passwords; recovery uses only the new one.
        val data = (passwordManagementState as? PasswordManagementViewState.Editing)
            ?.takeIf { passwordSubmitButtonEnabled(it) }
            ?.let {
                UpdatePasswordBody(it.newPassword, it.oldPassword)
            } ?: return

        // Submission progress is applied before the step picks the service, so both paths start
        // from the same state.
        performPasswordManagementUpdate(PasswordManagementStateUpdates.startSubmission())
        when (modelState.value.step) {
            SignInStep.PasswordManagement -> changePasswordForPasswordManagement(data)
            SignInStep.RecoveryResetPassword -> changePasswordForUserRecovery(data.newPassword)
            else -> Unit // no-op
        }
    }

    // Password management and recovery reset use different submit rules. Any other step disables
    // submit.
    private fun passwordSubmitButtonEnabled(passwordManagementViewState: PasswordManagementViewState.Editing): Boolean {
        return when (modelState.value.step) {
            SignInStep.PasswordManagement -> passwordManagementViewState.submitButtonEnabled()
            SignInStep.RecoveryResetPassword -> passwordManagementViewState.submitButtonEnabledForRecovery()
            else -> false
        }
    }

    // Results that continue sign-in save the new password through storeCredential before moving
    // on. A further password or username change does not save it.
    private fun changePasswordForPasswordManagement(request: UpdatePasswordBody) {
        signInService.changePassword(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault {
                // The username is read from the password management state when the result arrives.
                // That state is cast to Editing at that moment.
                val username =
                    (viewState.value.passwordManagementState as PasswordManagementViewState.Editing).userName
                val password = request.newPassword

                when {
                    it is ChangePasswordResult.Success -> {
                        storeCredential(username, password)
                        onVerificationCompleted()
                    }
                    it is ChangePasswordResult.MustAnswerQuestions -> {
                        storeCredential(username, password)
                        showQuestions(it.questions)
                    }
                    it is ChangePasswordResult.MustChooseOobChannel -> {
                        storeCredential(username, password)
                        showOptions(it.options)
                    }
                    it is ChangePasswordResult.MustSetup2fa -> {
                        storeCredential(username, password)
                        showTwoFactorEnrollment()
                    }
                    it is ChangePasswordResult.MustVerifyOob -> {
                        storeCredential(username, password)
                        showLoginTwoFactorCodeVerification()
                    }
                    it is ChangePasswordResult.MustChangePassword -> {
                        showChangePassword()
                    }
                    it is ChangePasswordResult.MustChangeUsername -> {
                        showChangeUsername()
                    }
                    // Submission errors mark whether the old password was rejected and which rules
                    // the new one violated.
                    it is ChangePasswordResult.PasswordInvalid -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showSubmissionErrors(
                                it.oldPasswordInvalid,
                                it.violatedPasswordRules
                            )
                        )
                    }
                    // Server errors, timeouts and generic errors share one generic message on the
                    // password screen.
                    it is ChangePasswordResult.RecoverableServerError ||
                            it is ChangePasswordResult.UnrecoverableServerError ||
                            it is ChangePasswordResult.TimedOut ||
                            it is ChangePasswordResult.GenericError -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showGenericError()
                        )
                    }
                    // A dormant account leaves the password screen through the sign-in level
                    // dormant error. A locked account and memo mode stay on the password screen
                    // with their own errors.
                    it is ChangePasswordResult.AccountDormant -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showAccountDormantError()
                        )
                    }
                    it is ChangePasswordResult.AccountLocked -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showAccountLocked()
                        )
                    }
                    it is ChangePasswordResult.MemoMode -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showMemoModeError()
                        )
                    }
                    it is ChangePasswordResult.ExistingUserFound -> {
                        showExistingUserMessage(it.localUserId)
                    }
                }
            }
            .addTo(disposable)
    }

    // Recovery reset sends only the new password plus a nuDetectManager payload for
    // AccountRecovery; there is no old password in this flow.
    private fun changePasswordForUserRecovery(newPassword: String) {
        val request = ResetPasswordBody(
            newPassword,
            nuDetectManager.getPayload("AccountRecovery", 3)
        )

        userRecoveryService.resetPassword(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault {
                when {
                    // On success the password is saved under the username from the password state,
                    // then the post-verification chain runs.
                    it is ResetPasswordResult.Success -> {
                        val username =
                            (viewState.value.passwordManagementState as PasswordManagementViewState.Editing).userName
                        storeCredential(username, newPassword)
                        onVerificationCompleted()
                    }
                    it is ResetPasswordResult.PasswordInvalid -> {
                        // Recovery has no old password, so the old-password flag is always false.
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showSubmissionErrors(
                                false,
                                it.violatedPasswordRules
                            )
                        )
                    }
                    // Unauthorized and memo mode send the user back to recovery lookup with an
                    // error. Anything else shows the generic password error.
                    it is ResetPasswordResult.Unauthorized -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showRecoveryLookupWithError(R.string.enrollment_timeout_retry_error_message)
                        )
                    }
                    it is ResetPasswordResult.MemoMode -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showRecoveryLookupWithMemoModeError()
                        )
                    }
                    else -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showGenericError()
                        )
                    }
                }
            }
            .addTo(disposable)
    }

    override fun onPasswordRulesToggled() {
        performPasswordManagementUpdate(
            PasswordManagementStateUpdates.toggleRules()
        )
    }

    // region Error handling

    override fun onErrorAcknowledged() {
        // Clears the error on the screen for the current step. On welcome it also retries the
        // sync, and a new failure comes back through onSyncFailed. Any other step ignores the
        // call.
        val step = modelState.value.step
        when {
            step == SignInStep.Welcome -> {
                performWelcomeUpdate(
                    SignInWelcomeStateUpdates.clearError()
                )
                syncUtil.sync()
            }
            step == SignInStep.Credentials -> {
                performCredentialsUpdate(
                    CredentialsStateUpdates.clearError()
                )
            }
            step == SignInStep.PasswordManagement || step == SignInStep.RecoveryResetPassword -> {
                performPasswordManagementUpdate(
                    PasswordManagementStateUpdates.clearErrors()
                )
            }
            step == SignInStep.BillPayCredentials -> {
                performBillPayUpdate(
                    SignInBillPayStateUpdates.clearError()
                )
            }
            step == SignInStep.Passcode -> {
                performPasscodeUpdate(
                    SignInPasscodeStateUpdates.hideError()
                )
            }
        }
    }

    // endregion Error handling

    fun onBackPressed(): Boolean {
        // Always returns true, so the caller treats back as handled. Leaving the app is expressed
        // as the exitApp state update, not through the return value.
        val step = modelState.value.step

        if (step == SignInStep.UserLookup) {
            // Back from new-user lookup returns to credentials.
            performSignInUpdate(
                SignInModelStateUpdates.showCredentials()
            )
        } else if (step == SignInStep.RecoveryLookup) {
            onRecoveryUserLookupNavigateBack()
        } else if (step == SignInStep.RecoveryMagicLinkChannelSelection &&
            !modelState.value.recoveryMagicLinkChannelSelectionState.showingProgress
        ) {
            // Back from channel selection returns to recovery lookup only while its
            // showingProgress is false.
            performSignInUpdate(
                SignInModelStateUpdates.showRecoveryLookup()
            )
        } else if (step is SignInStep.TwoFactorFlow) {
            // Back from a two-factor flow returns to the screen that started it: credentials for
            // login, user lookup for new-user enrollment, recovery lookup for recovery. A null
            // entry point exits the app, and any other entry point does nothing.
            when (step.entryPoint) {
                TwoFactorEntryStep.LoginTwoFactorSelectionScreen,
                TwoFactorEntryStep.LoginUserTwoFactorEnrollment,
                is TwoFactorEntryStep.LoginVerifyCode -> {
                    performSignInUpdate(SignInModelStateUpdates.showCredentials())
                }
                TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment,
                TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen,
                is TwoFactorEntryStep.NewUserEnrollmentVerifyCode -> {
                    performSignInUpdate(SignInModelStateUpdates.showUserLookup())
                }
                TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen,
                TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment,
                is TwoFactorEntryStep.RecoveryVerifyCode -> {
                    performSignInUpdate(SignInModelStateUpdates.showRecoveryLookup())
                }
                null ->
                    performSignInUpdate(
                        SignInModelStateUpdates.exitApp()
                    )
                else -> {
                }
            }
        } else {
            performSignInUpdate(
                SignInModelStateUpdates.exitApp()
            )
        }

        return true
    }

    // region User Lookup

    override fun onUserLookupErrorAcknowledged() {
        performUserLookupUpdate(
            UserLookupStateUpdates.dismissError()
        )
    }

    // The dialog type is read before dismissError, so the branch acts on the dialog that was
    // showing.
    override fun onUserLookupDialogClicked(type: DialogButton) {
        val dialogType = viewState.value.userLookupState.dialogType

        performUserLookupUpdate(
            UserLookupStateUpdates.dismissError()
        )

        when (dialogType) {
            UserLookupDialogType.ALREADY_ENROLLED -> {
                when (type) {
                    DialogButton.POSITIVE ->
                        performSignInUpdate(
                            SignInModelStateUpdates.showCredentials()
                        )
                    else -> {
                    }
                }
            }
            UserLookupDialogType.CONTACT_US -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        callInstitution()
                    }
                    else -> {
                    }
                }
            }
            // For already-enrolled users with self recovery, positive opens recovery by account
            // info and negative returns to credentials.
            UserLookupDialogType.ALREADY_ENROLLED_WITH_RECOVERY -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showRecoveryLookupByAccountInfo()
                        )
                    }
                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showCredentials()
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    // Cancelling either already-enrolled dialog returns to credentials, like pressing a button
    // would. Other dialogs are only dismissed.
    override fun onUserLookupDialogCancelled() {
        val dialogType = viewState.value.userLookupState.dialogType

        performUserLookupUpdate(
            UserLookupStateUpdates.dismissError()
        )

        if (dialogType == UserLookupDialogType.ALREADY_ENROLLED_WITH_RECOVERY ||
            dialogType == UserLookupDialogType.ALREADY_ENROLLED
        ) {
            performSignInUpdate(
                SignInModelStateUpdates.showCredentials()
            )
        }
    }

    // Builds the lookup request from the form, the primary institution id, device id and info, and
    // a CreateAccount payload from nuDetectManager. Each UserLookupResult becomes an error on the
    // lookup screen or the next step.
    override fun onUserLookupNextClicked() {
        // Show progress
        performUserLookupUpdate(
            UserLookupStateUpdates.showProgress()
        )

        val userLookupState = viewState.value.userLookupState

        // The primary institution id is required; if it is not set, orNull()!! throws
        // NullPointerException.
        val primaryInstitutionId = modelState.value.primaryInstitutionId.orNull()!!
        val deviceId = deviceProvider.deviceId()
        val deviceInfo = deviceProvider.deviceInfo()
        val nuDataPayload = nuDetectManager.getPayload("CreateAccount", 1)

        val request = userLookupState.toUserLookupRequest(
            primaryInstitutionId,
            deviceId,
            deviceInfo,
            nuDataPayload
        )

        userEnrollmentService.userLookup(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when {
                    result is UserLookupResult.Failure -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showGenericError()
                        )
                    }
                    // Already-enrolled users are pointed to recovery when self recovery is on,
                    // otherwise to signing in. The buttons of the resulting dialog are handled in
                    // onUserLookupDialogClicked.
                    result is UserLookupResult.UserAlreadyEnrolled -> {
                        if (modelState.value.selfRecoveryEnabled) {
                            performUserLookupUpdate(
                                UserLookupStateUpdates.showUserAlreadyEnrolledErrorTryToRecover()
                            )
                        } else {
                            performUserLookupUpdate(
                                UserLookupStateUpdates.showUserAlreadyEnrolledErrorTryLoggingIn()
                            )
                        }
                    }
                    result is UserLookupResult.NoUserFound -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showNoUserFoundError()
                        )
                    }
                    result is UserLookupResult.MismatchPhoneNumber -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showPhoneNumberMismatchError()
                        )
                    }
                    result is UserLookupResult.AuthyError -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showAuthyError(result.messages)
                        )
                    }
                    result is UserLookupResult.TooManyAttempts -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showTooManyAttemptsError()
                        )
                    }
                    result is UserLookupResult.MemoMode -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showMemoModeError()
                        )
                    }
                    // Age results apply the error and switch to credentials in one composed
                    // update.
                    result is UserLookupResult.UnknownAge -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showUnknownAgeError() andThen
                                    SignInModelStateUpdates.showCredentials()
                        )
                    }
                    result is UserLookupResult.AgeRestriction -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showAgeRestrictionError(result.minimumAge) andThen
                                    SignInModelStateUpdates.showCredentials()
                        )
                    }
                    // The two-factor results are compared with == as single values; the branches
                    // above use type checks. Enrollment opens two-factor setup, and OOB
                    // verification loads the user's enrollments first.
                    result == UserLookupResult.MustEnrollInTwoFA -> {
                        showUserEnrollmentTwoFactorEnrollment()
                    }
                    result == UserLookupResult.MustVerifyOOB -> {
                        showUserEnrollmentTwoFactorVerification()
                    }
                }
            }
            .addTo(disposable)
    }

    // endregion User Lookup

    override fun onRecoveryUserLookupNeedHelpClicked() {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showNeedHelp())
    }

    // Switches the lookup mode. From account info (Left) it opens username lookup, and from
    // username (Right) it opens account-info lookup.
    override fun onRecoveryUserLookupTryAnotherWayClicked() {
        when (viewState.value.recoveryLookupState.lookupInfo) {
            is Either.Left -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookupByUsernameInfo())
            is Either.Right -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookupByAccountInfo())
        }
    }

    override fun onRecoveryUserLookupDialogClicked(type: DialogButton) {
        val dialogType = viewState.value.recoveryLookupState.dialogType
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.dismissError())
        // Only three dialog and button pairs lead anywhere. NEGATIVE_SHOW_ENROLLMENT with
        // NEGATIVE goes back to user lookup. NEGATIVE_CALL_INSTITUTION with NEGATIVE calls the
        // institution. POSITIVE_CALL_INSTITUTION with POSITIVE also calls the institution.
        // Every other pair only dismisses.
        when (dialogType) {
            RecoveryLookupDialogType.NEGATIVE_SHOW_ENROLLMENT -> {
                when (type) {
                    DialogButton.NEGATIVE -> showUserLookup()
                    else -> Unit
                }
            }
            RecoveryLookupDialogType.NEGATIVE_CALL_INSTITUTION -> {
                when (type) {
                    DialogButton.NEGATIVE -> callInstitution()
                    else -> Unit
                }
            }
            RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION -> {
                when (type) {
                    DialogButton.POSITIVE -> callInstitution()
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun onRecoveryUserLookupDialogCancelled() {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.dismissError())
    }

    override fun onUserLookupUpClicked() = performSignInUpdate(SignInModelStateUpdates.showCredentials())
    override fun onUserLookupIdentifierUpdated(identifier: String) = performUserLookupUpdate(UserLookupStateUpdates.updateIdentifier(identifier))
    override fun onUserLookupAccountNumberUpdated(accountNumber: String) = performUserLookupUpdate(UserLookupStateUpdates.updateAccountNumber(accountNumber))
    override fun onUserLookupEmailUpdated(email: String) = performUserLookupUpdate(UserLookupStateUpdates.updateEmail(email))
    // The lookup request later reads sanitizedPhoneNumber from the state, not the raw value stored
    // here.
    override fun onUserLookupPhoneUpdated(phone: String) = performUserLookupUpdate(UserLookupStateUpdates.updatePhone(phone))

    override fun onEnrollmentCredentialsUsernameUpdated(username: String) {
        onEnrollmentCredentialsUpdated(EnrollmentCredentialsStateUpdates.updateUsername(username))
    }

    override fun onEnrollmentCredentialsPasswordUpdated(password: String) {
        onEnrollmentCredentialsUpdated(EnrollmentCredentialsStateUpdates.updatePassword(password))
    }

    // Applies the edit, then starts validation only if validation is allowed, the username or
    // password changed, and either field reaches 3 characters. For example, username 'jo' with an
    // empty password pushes nothing, while 'joe' pushes. Progress is shown before the value enters
    // the 900 ms debounce.
    private fun onEnrollmentCredentialsUpdated(action: (SignInEnrollmentCredentialsModelState) -> SignInEnrollmentCredentialsModelState) {
        val prev = viewState.value.enrollmentCredentialsState
        val next = performEnrollmentCredentialsUpdate(action)
        val canValidate = next.canValidateUsernamePassword
        val credentialsChanged = prev.username != next.username || prev.password != next.password
        // Validation only starts once either field has at least 3 characters
        val characterLimitPassed = next.username.length >= 3 || next.password.length >= 3

        if (canValidate && credentialsChanged && characterLimitPassed) {
            performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.startCredentialsValidationRequest())
            // The third field is null for live validation. enrollUser passes a nuDetectManager
            // payload in that slot.
            newEnrollmentCredentialsSubject.onNext(EnrollmentCredentials(next.username, next.password, null))
        }
    }

    override fun onEnrollmentCredentialsUsernameRulesToggled() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.toggleUsernameRules())
    }

    override fun onEnrollmentCredentialsPasswordRulesToggled() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.togglePasswordRules())
    }

    override fun onEnrollmentCredentialsErrorAcknowledged() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.acknowledgeGenericError())
    }

    override fun onEnrollmentCredentialsNextClicked() {
        // Returns unless Next is enabled. Success runs the post-verification chain, and
        // Unauthorized and memo mode return to user lookup with an error.
        if (!modelState.value.enrollmentCredentialsState.nextEnabled) return
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.startSubmission())
        userEnrollmentService.enrollUser(
            EnrollmentCredentials(
                viewState.value.enrollmentCredentialsState.username,
                viewState.value.enrollmentCredentialsState.password,
                nuDataPayload = nuDetectManager.getPayload(
                    "CreateAccount",
                    3
                )
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when (result) {
                    is EnrollmentResult.Success -> onVerificationCompleted()
                    is EnrollmentResult.CredentialsInvalid -> performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.showSubmissionInvalidCredentials(result))
                    is EnrollmentResult.Failure -> performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.showSubmissionFailure())
                    is EnrollmentResult.Unauthorized -> performSignInUpdate(SignInModelStateUpdates.showUserLookupWithError(R.string.enrollment_timeout_retry_error_message))
                    is EnrollmentResult.MemoMode -> performSignInUpdate(SignInModelStateUpdates.showUserLookupWithMemoModeError())
                }
            }
            .addTo(disposable)
    }

    override fun onRecoveryUserLookupErrorAcknowledged() {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.dismissError())
    }

    // Returns unless Next is enabled. Builds either an account-info request (Left) or a username
    // request (Right) from the lookup state. The primary institution id is required and throws if
    // absent.
    override fun onRecoveryUserLookupNextClicked() {
        if (!viewState.value.recoveryLookupState.nextEnabled) {
            return
        }
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showProgress())
        val recoveryRequest: Either<UserLookupRecoveryNetworkRequest, NetworkRecoveryUserLookupByUsernameRequest> =
            viewState.value.recoveryLookupState.toRecoveryLookupRequest(
                modelState.value.primaryInstitutionId.orNull()!!, deviceProvider.deviceId(), deviceProvider.deviceInfo(), nuDetectManager.getPayload(
                    "AccountRecovery",
                    1
                )
            )

        (
            when (recoveryRequest) {
                is Either.Left -> userRecoveryService.userLookup(recoveryRequest.value)
                is Either.Right -> userRecoveryService.userLookupByUsername(recoveryRequest.value)
            }
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result -> handleRecoveryUserLookupResult(result) }
            .addTo(disposable)
    }

    // Shared by recovery lookup and magic-link verification. Results either move to a new step,
    // such as OOB verification, two-factor enrollment or channel selection, or show an error in
    // the recovery lookup sub-state.
    private fun handleRecoveryUserLookupResult(result: UserLookupRecoveryResult) {
        when (result) {
            is UserLookupRecoveryResult.MustVerifyOOB -> {
                showRecoveryTwoFactorCodeVerification()
            }
            is UserLookupRecoveryResult.UserNotEnrolled -> {
                // User-not-enrolled offers enrollment only when self enrollment is on. Otherwise
                // the dialog points the user to the institution.
                if (modelState.value.selfEnrollmentEnabled) {
                    performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showUserNotEnrolled())
                } else {
                    performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showUserNotEnrolledContactInstitution())
                }
            }
            is UserLookupRecoveryResult.MultipleProfilesFound -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showMultipleProfilesFoundError(modelState.value.institutionPhoneNumber))
            }
            is UserLookupRecoveryResult.MustEnrollIn2FA -> {
                showRecoveryTwoFactorVerification()
            }
            is UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel -> {
                // Channel selection receives both masked values from the result, and the selection
                // handlers below require the chosen one to be non-null.
                performSignInUpdate(
                    SignInModelStateUpdates.showRecoveryMagicLinkChannelSelection(
                        result.maskedEmail,
                        result.maskedPhoneNumber
                    )
                )
            }
            is UserLookupRecoveryResult.TooManyAttempts -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showTooManyAttempts())
            }
            is UserLookupRecoveryResult.AuthyError -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showAuthyError(result.messages))
            }
            is UserLookupRecoveryResult.CashManagementUserNotEnrolledIn2FA -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showCashManagementUserNotAbleToRecover())
            }
            is UserLookupRecoveryResult.UserHasNoMobilePhoneOrEmail -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showNoPhoneOrEmailError(modelState.value.institutionPhoneNumber))
            }
            is UserLookupRecoveryResult.Failure -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showGenericError())
            }
            is UserLookupRecoveryResult.MemoMode -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showMemoModeError())
            }
        }
    }

    override fun onRecoveryUserLookupUpClicked() {
        onRecoveryUserLookupNavigateBack()
    }

    // Back from account-info lookup (Left) goes to username lookup. Back from username lookup
    // (Right) goes to credentials.
    private fun onRecoveryUserLookupNavigateBack() {
        when (viewState.value.recoveryLookupState.lookupInfo) {
            is Either.Left -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookupByUsernameInfo())
            is Either.Right -> performSignInUpdate(SignInModelStateUpdates.showCredentials())
        }
    }

    override fun onRecoveryUserLookupUsernameUpdated(username: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateUsername(username))
    }

    override fun onRecoveryUserLookupEmailUpdated(email: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateEmail(email))
    }

    override fun onRecoveryUserLookupIdentifierUpdated(identifier: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateIdentifier(identifier))
    }

    override fun onRecoveryUserLookupAccountNumberUpdated(accountNumber: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateAccountNumber(accountNumber))
    }

    // The masked email must be in the channel selection state, or !! throws NullPointerException.
    // It is only shown again on the sent screen.
    override fun onRecoveryMagicLinkChannelSelectionEmailSelected() {
        val channelType: UserRecoveryMagicLinkChannelType = UserRecoveryMagicLinkChannelType.EMAIL
        val value: String =
            modelState.value.recoveryMagicLinkChannelSelectionState.maskedEmail!!
        onRecoveryMagicLinkChannelSelected(channelType, value)
    }

    // SMS uses the masked phone number, which must also be non-null.
    override fun onRecoveryMagicLinkChannelSelectionPhoneSelected() {
        val channelType: UserRecoveryMagicLinkChannelType = UserRecoveryMagicLinkChannelType.SMS
        val value: String = modelState.value.recoveryMagicLinkChannelSelectionState
            .maskedPhoneNumber!!
        onRecoveryMagicLinkChannelSelected(channelType, value)
    }

    // Cancelling and clicking any button both just dismiss the channel selection error.
    override fun onRecoveryMagicLinkChannelSelectionDialogCancelled() =
        performRecoveryMagicLinkChannelSelectionStateUpdate(
            RecoveryMagicLinkChannelSelectionStateUpdates.dismissError()
        )

    override fun onRecoveryMagicLinkChannelSelectionDialogClicked(
        type: DialogButton
    ): Unit =
        performRecoveryMagicLinkChannelSelectionStateUpdate(
            RecoveryMagicLinkChannelSelectionStateUpdates.dismissError()
        )

    override fun onRecoveryMagicLinkChannelSelectionUpClicked() =
        performSignInUpdate(SignInModelStateUpdates.showRecoveryLookup())

    // Shows progress, sends the magic link over the chosen channel with device id and info, and on
    // Success moves to the sent screen with the masked value. Failure shows an error in channel
    // selection. A result that is neither changes nothing.
    private fun onRecoveryMagicLinkChannelSelected(
        channelType: UserRecoveryMagicLinkChannelType,
        maskedValue: String
    ) {
        performRecoveryMagicLinkChannelSelectionStateUpdate(
            RecoveryMagicLinkChannelSelectionStateUpdates.showProgress()
        )
        val single: Single<UserRecoveryMagicLinkSendResult> =
            userRecoveryService.sendMagicLink(
                channelType,
                deviceProvider.deviceId(),
                deviceProvider.deviceInfo()
            ).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        single.subscribeByDefault { result ->
            if (result == UserRecoveryMagicLinkSendResult.Success) {
                performSignInUpdate(
                    SignInModelStateUpdates.showRecoveryMagicLinkSent(
                        maskedValue
                    )
                )
            } else if (result == UserRecoveryMagicLinkSendResult.Failure) {
                performRecoveryMagicLinkChannelSelectionStateUpdate(
                    RecoveryMagicLinkChannelSelectionStateUpdates.showGenericError()
                )
            }
        }.addTo(disposable)
    }

    override fun onRecoveryMagicLinkSentCloseClicked() =
        performSignInUpdate(SignInModelStateUpdates.showCredentials())


    // Switches to the verification step first, then verifies the link id with the primary
    // institution id, which is required, and device data. The three-way result is folded into
    // exactly one of the three handlers below.
    private fun verifyMagicLink(magicLinkId: MagicLinkId) {
        performSignInUpdate(SignInModelStateUpdates.showRecoveryMagicLinkVerification())
        val single: Single<Coproduct3<VerifyMagicLinkVerificationFailure, VerifyMagicLinkGenericFailure, UserLookupRecoveryResult>> =
            userRecoveryService.verifyMagicLink(
                magicLinkId.id,
                modelState.value.primaryInstitutionId.orNull()!!,
                deviceProvider.deviceId(),
                deviceProvider.deviceInfo()
            ).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        single.subscribeByDefault { coproduct ->
            coproduct.fold(
                ::onVerifyMagicLinkVerificationFailure,
                ::onVerifyMagicLinkGenericFailure,
                ::onVerifyMagicLinkSuccess
            )
        }.addTo(disposable)
    }

    // The failure values are not read; only which one arrived chooses the message.
    private fun onVerifyMagicLinkVerificationFailure(failure: VerifyMagicLinkVerificationFailure) =
        performRecoveryMagicLinkVerifyStateUpdate(RecoveryMagicLinkVerifyStateUpdates.showVerificationError())

    private fun onVerifyMagicLinkGenericFailure(failure: VerifyMagicLinkGenericFailure) =
        performRecoveryMagicLinkVerifyStateUpdate(RecoveryMagicLinkVerifyStateUpdates.showGenericError())

    // A verified link answers like a recovery lookup, so it continues the same way.
    private fun onVerifyMagicLinkSuccess(result: UserLookupRecoveryResult) = handleRecoveryUserLookupResult(result)

    // Positive goes to recovery lookup and negative returns to credentials. Other buttons do
    // nothing.
    override fun onRecoveryMagicLinkVerifyDialogClicked(type: DialogButton) =
        when (type) {
            DialogButton.POSITIVE -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookup())
            DialogButton.NEGATIVE -> performSignInUpdate(SignInModelStateUpdates.showCredentials())
            else -> {}
        }

    // Same copy pattern as the perform...Update helpers, for the options sub-state.
    private fun updateOptionState(update: (OptionsModelState) -> OptionsModelState) {
        modelState.value = modelState.value.copy(
            optionsState = update(modelState.value.optionsState)
        )
    }

    // These internal helpers are the shared targets of the sign-in, answer, option, password and
    // navigation-handler results.
    internal fun showQuestions(questions: List<String>) =
        performSignInUpdate(SignInModelStateUpdates.showQuestions(questions))

    internal fun showOptions(signInOptions: List<LoginOption>) =
        performSignInUpdate(SignInModelStateUpdates.showOptions(signInOptions))

    private fun showUserEnrollmentTwoFactorEnrollment() =
        performSignInUpdate(SignInModelStateUpdates.showUserEnrollmentTwoFactorEnrollment())

    internal fun showTwoFactorEnrollment() =
        performSignInUpdate(SignInModelStateUpdates.showLoginTwoFactorEnrollment())

    /**
     * Loads the user's two-factor enrollments and shows code verification for the
     * enrollment matching the default one. When none matches, shows the method
     * selection screen, or an error if the user has no enrollments at all.
     */
    internal fun showLoginTwoFactorCodeVerification() {
        getTwoFactorEnrollmentsUseCase.execute { result ->
            when (result) {
                is Result.Success -> {
                    val defaultEnrollmentId = result.enrollments.defaultEnrollmentId
                    val defaultAuthMethod = result.enrollments.defaultAuthMethod
                    val defaultDeliveryMethod =
                        result.enrollments.defaultDeliveryMethod
                            .takeIf { it != DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT } // an unrecognized delivery method is treated as none

                    // Matching rules by kind. Email, phone and external authenticator enrollments
                    // match by id. AUTHY and SYMANTEC_VIP enrollments match by the default auth
                    // method. Phone and AUTHY matches also require a recognized delivery method.
                    fun matchesDefaultEnrollment(
                        enrollment: TwoFactorEnrolledMethod
                    ): Boolean =
                        when (enrollment) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> defaultEnrollmentId == enrollment.id
                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> defaultAuthMethod == AuthMethod.AUTHY && defaultDeliveryMethod != null
                            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> enrollment.id == defaultEnrollmentId && defaultDeliveryMethod != null
                            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> defaultEnrollmentId == enrollment.id
                        }

                    // find returns the first match in list order. For example, with default method
                    // SYMANTEC_VIP, the first Symantec enrollment matches whatever the default id
                    // is.
                    val mostRecentOption =
                        result.enrollments.enrolledAuthMethods
                            .find(::matchesDefaultEnrollment)

                    // Each kind fills the verification screen differently. Id-based kinds pass an
                    // enrollment token. Email, AUTHY and phone pass contact details, and external
                    // authenticators pass a nickname.
                    when (mostRecentOption) {
                        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = mostRecentOption.id.id,
                                    defaultAuthMethod = AuthMethod.EMAIL,
                                    defaultDeliveryMethod = null,
                                    email = mostRecentOption.email,
                                    phone = null,
                                    nickname = null
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = null,
                                    defaultAuthMethod = AuthMethod.AUTHY,
                                    defaultDeliveryMethod = defaultDeliveryMethod,
                                    email = mostRecentOption.email,
                                    phone = mostRecentOption.phone,
                                    nickname = null
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = mostRecentOption.id.id,
                                    defaultAuthMethod = AuthMethod.WELNEMEX_OTP,
                                    defaultDeliveryMethod = defaultDeliveryMethod,
                                    email = mostRecentOption.email,
                                    phone = mostRecentOption.phoneNumber,
                                    nickname = null
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = mostRecentOption.id.id,
                                    defaultAuthMethod = AuthMethod.TOTP,
                                    defaultDeliveryMethod = null,
                                    email = null,
                                    phone = null,
                                    nickname = mostRecentOption.nickname
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = null,
                                    defaultAuthMethod = AuthMethod.SYMANTEC_VIP,
                                    defaultDeliveryMethod = null,
                                    email = null,
                                    phone = null,
                                    nickname = null
                                )
                            )
                        // No match: an empty enrollment list shows an error asking the user to
                        // contact the institution, while a non-empty list opens the selection
                        // screen.
                        null ->
                            if (result.enrollments.enrolledAuthMethods.isEmpty()) {
                                performSignInUpdate(
                                    SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                                        R.string.oops_something_went_wrong_please_contact_your_institution_for_help
                                    )
                                )
                            } else {
                                performSignInUpdate(
                                    SignInModelStateUpdates.showLoginTwoFactorVerificationSelectionScreen()
                                )
                            }
                    }
                }
                // A DoS result is shown as a timed-out session. GenericFailure and NoEnrolledInfo
                // share a try-again-later message.
                Result.DoSError ->
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.your_session_has_timed_out_please_try_again_later
                        )
                    )
                Result.GenericFailure, Result.NoEnrolledInfo -> {
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.oops_something_went_wrong_please_try_again_later
                        )
                    )
                }
                // UnauthorizedUser returns to credentials with the session-no-longer-valid
                // message.
                Result.UnauthorizedUser ->
                    handleTwoFactorUnauthorizedUser()
            }
        }
    }

    // Picks the default two-factor enrollment and shows code verification for new-user enrollment
    private fun showUserEnrollmentTwoFactorVerification() {
        // New-user variant of the same enrollment lookup. Here the default delivery method is
        // passed on as received, and phone and AUTHY matches do not look at it.
        getTwoFactorEnrollmentsUseCase.execute { result ->
            when (result) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> {
                    val defaultEnrollmentId = result.enrollments.defaultEnrollmentId
                    val defaultAuthMethod = result.enrollments.defaultAuthMethod
                    val defaultDeliveryMethod = result.enrollments.defaultDeliveryMethod
                    when (val enrolledAuthMethod = result.enrollments.enrolledAuthMethods.find {
                        when (it) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                                it.id == defaultEnrollmentId
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                                it.id == defaultEnrollmentId
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                                defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                                defaultAuthMethod == AuthMethod.AUTHY
                            }

                            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                                it.id == defaultEnrollmentId
                            }
                        }
                    }) {
                        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.EMAIL,
                                    deliveryMethod = null,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.AUTHY,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phone,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.WELNEMEX_OTP,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phoneNumber,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.TOTP,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = enrolledAuthMethod.nickname
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.SYMANTEC_VIP,
                                    deliveryMethod = null,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        // The same rule as the login variant: no enrollments means an error, and
                        // enrollments without a match open the selection screen.
                        null -> {
                            if (result.enrollments.enrolledAuthMethods.isEmpty()) {
                                performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(R.string.oops_something_went_wrong_please_contact_your_institution_for_help))
                            } else {
                                performSignInUpdate(SignInModelStateUpdates.showNewUserEnrollmentTwoFactorVerificationSelectionScreen())
                            }
                        }
                    }
                }
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> {
                    performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                        R.string.your_session_has_timed_out_please_try_again_later))
                }
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure,
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo     -> {
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.oops_something_went_wrong_please_try_again_later
                        )
                    )
                }
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> {
                    handleTwoFactorUnauthorizedUser()
                }
            }
        }
    }

    internal fun showChangePassword() {
        // Opens password change prefilled with the current username and password, then loads
        // rules. loadPasswordRules reads the step set by this update to pick signInService.
        performSignInUpdate(SignInModelStateUpdates.showChangePassword(viewState.value.credentialsState.username, viewState.value.credentialsState.password))
        loadPasswordRules()
    }

    internal fun showChangeUsername() {
        performSignInUpdate(SignInModelStateUpdates.showChangeUsername())
    }

    private fun showUserLookup() {
        performSignInUpdate(SignInModelStateUpdates.showUserLookup())
    }

    private fun showEnrollmentCredentials() {
        // The step is set before the rules request, so its progress and result apply to the
        // credential creation screen.
        performSignInUpdate(SignInModelStateUpdates.showEnrollmentCredentialsCreation())
        loadCredentialsRules()
    }

    private fun showRecoveryTwoFactorVerification() {
        performSignInUpdate(SignInModelStateUpdates.showRecoveryTwoFactorEnrollment())
    }

    // Recovery variant. It drops NOT_RECOGNIZED_BY_CLIENT and matches like the login variant, but
    // leads to recovery code verification screens.
    private fun showRecoveryTwoFactorCodeVerification() {
        getTwoFactorEnrollmentsUseCase.execute { result ->
            when (result) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> {
                    val defaultEnrollmentId = result.enrollments.defaultEnrollmentId
                    val defaultAuthMethod = result.enrollments.defaultAuthMethod
                    val defaultDeliveryMethod = result.enrollments.defaultDeliveryMethod.takeIf {
                        it != DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT
                    }
                    when (val enrolledAuthMethod = result.enrollments.enrolledAuthMethods.find {
                        when (it) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                                it.id == defaultEnrollmentId
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                                // only matches when the delivery method is recognized
                                it.id == defaultEnrollmentId && defaultDeliveryMethod != null
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                                defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                                // only matches when the delivery method is recognized
                                defaultAuthMethod == AuthMethod.AUTHY && defaultDeliveryMethod != null
                            }

                            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                                it.id == defaultEnrollmentId
                            }
                        }
                    }) {
                        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.EMAIL,
                                    deliveryMethod = null,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.AUTHY,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phone,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.WELNEMEX_OTP,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phoneNumber,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.TOTP,
                                    deliveryMethod = null,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = enrolledAuthMethod.nickname
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.SYMANTEC_VIP,
                                    deliveryMethod = null,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        null -> {
                            if (result.enrollments.enrolledAuthMethods.isEmpty()) {
                                performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(R.string.oops_something_went_wrong_please_contact_your_institution_for_help))
                            } else {
                                performSignInUpdate(SignInModelStateUpdates.showRecoveryCodeVerificationSelectionScreen())
                            }
                        }
                    }
                }
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> {
                    performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                        R.string.your_session_has_timed_out_please_try_again_later))
                }
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure,
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo     -> {
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.oops_something_went_wrong_please_try_again_later
                        )
                    )
                }
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> {
                    handleTwoFactorUnauthorizedUser()
                }
            }
        }
    }

    private fun showRecoveryPasswordReset(username: String) {
        // Sets the recovery reset step before loading rules, so loadPasswordRules picks
        // userRecoveryService.
        performSignInUpdate(SignInModelStateUpdates.showRecoveryPasswordReset(username))
        loadPasswordRules()
    }

    internal fun showAccountDormantError() {
        performSignInUpdate(SignInModelStateUpdates.showAccountDormantError())
    }

    internal fun showAccountLockedError() {
        // selfRecoveryEnabled chooses between the two locked-account updates.
        performSignInUpdate(
            if (modelState.value.selfRecoveryEnabled) {
                SignInModelStateUpdates.showAccountLockedError()
            } else {
                SignInModelStateUpdates.showAccountLockedErrorWithCall()
            }
        )
    }

    internal fun showExistingUserMessage(localUserId: UUID) {
        performSignInUpdate(SignInModelStateUpdates.showExistingUserFound(localUserId))
    }

    private fun showCredentialsWithError(message: StringProvider) {
        performSignInUpdate(SignInModelStateUpdates.showCredentialsWithError(message))
    }

    private fun showBillPayCredentialsWithError(message: StringProvider) = performSignInUpdate {
        SignInModelStateUpdates.showBillPayCredentialsWithError(message).invoke(it)
    }

    private fun loadPasswordRules() {
        // If any other screen uses the password management views, then this may need updating
        // to make sure that the call to get rules is appropriate for that flow.
        val oldPasswordManagement = modelState.value.passwordManagementState
        // Fetches rules only while the password state is Loading with shouldFetchRules true. In
        // any other password state, for example Editing, the request is skipped.
        if (oldPasswordManagement !is PasswordManagementViewState.Loading || !oldPasswordManagement.shouldFetchRules) {
            return
        }

        // The rules-request update is applied before the step check. A step other than the two
        // password steps leaves it applied with no request sent.
        performPasswordManagementUpdate { State ->
            PasswordManagementStateUpdates.startRulesRequest().invoke(State)
        }
        val step = modelState.value.step
        when (step) {
            SignInStep.PasswordManagement -> getPasswordRulesForPasswordManagement()
            SignInStep.RecoveryResetPassword -> getPasswordRulesForUserRecovery()
            else -> Unit // no-op
        }
    }

    private fun getPasswordRulesForPasswordManagement() {
        signInService.getPasswordRules().subscribeForGetRules()
    }

    private fun getPasswordRulesForUserRecovery() {
        userRecoveryService.getPasswordRules().subscribeForGetRules()
    }

    // Shared rules handler. Success applies its rules, and any other result except Unauthorized
    // applies an empty list. Unauthorized leaves the screen based on the step when the result
    // arrives.
    private fun Single<GetPasswordRulesResult>.subscribeForGetRules() {
        subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                val rules = if (result is GetPasswordRulesResult.Success) {
                    result.rules
                } else {
                    emptyList()
                }
                // An unauthorized result is unlikely, but if it happens we send the user back to an
                // earlier screen and show them an error.
                if (result == GetPasswordRulesResult.Unauthorized) {
                    // This local viewState holds the current value and shadows the property of the
                    // same name.
                    val viewState = viewState.value
                    val step = viewState.step
                    if (step == SignInStep.RecoveryResetPassword) {
                        performSignInUpdate {
                            SignInModelStateUpdates.showRecoveryLookupWithError(R.string.enrollment_timeout_retry_error_message).invoke(it)
                        }

                    } else if (step == SignInStep.PasswordManagement) {
                        showCredentialsWithError(StringProvider.stringProviderForResource(R.string.enrollment_timeout_retry_error_message))
                    }
                } else {
                    performPasswordManagementUpdate { State ->
                        PasswordManagementStateUpdates.applyRulesResult(rules).invoke(State)
                    }
                }
            }
            .addTo(disposable)

    }

    private fun createLoginRequest(
        username: String,
        password: String,
        nuDataPayload: String
    ): LoginNetworkRequest {
        // The primary institution id is required; orNull()!! throws NullPointerException if it is
        // not set.
        val organizationIdentifier = modelState.value.primaryInstitutionId.orNull()!!.id
        val deviceId = deviceProvider.deviceId().id
        val deviceInfo = deviceProvider.deviceInfo().toNetwork()
        return LoginNetworkRequest(
            organizationIdentifier,
            username,
            password,
            deviceId,
            deviceInfo,
            nuDataPayload = nuDataPayload
        )
    }

    // Maps the user lookup form to its network request, sending the sanitized phone number and the
    // raw ids of the institution and device.
    private fun SignInUserLookupModelState.toUserLookupRequest(
        institutionId: InstitutionId,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
        nuDataPayload: String
    ): UserLookupNetworkRequest {
        return UserLookupNetworkRequest(
            identifier,
            institutionId.id,
            accountNumber,
            sanitizedPhoneNumber,
            email,
            deviceId.id,
            deviceInfo.toNetwork(),
            nuDataPayload
        )
    }

    // bimap keeps the side. Account-info lookups (Left) become UserLookupRecoveryNetworkRequest,
    // and username lookups (Right) become NetworkRecoveryUserLookupByUsernameRequest. Both carry
    // the same institution, device and payload fields.
    private fun SignInRecoveryLookupModelState.toRecoveryLookupRequest(
        institutionId: InstitutionId,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
        nuDataPayload: String
    ) = lookupInfo.bimap({
        UserLookupRecoveryNetworkRequest(
            it.identifier,
            institutionId.id,
            it.accountNumber,
            deviceId.id,
            deviceInfo.toNetwork(),
            nuDataPayload
        )
    }, {
        // username request
        NetworkRecoveryUserLookupByUsernameRequest(
            it.username,
            it.email,
            institutionId.id,
            deviceId.id,
            deviceInfo.toNetwork(),
            nuDataPayload
        )
    })

    // Shows progress, then shows the username and password rule toggles on success, hides them on
    // failure, or returns to user lookup with the timeout message when unauthorized.
    private fun loadCredentialsRules() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.showProgress())
        userEnrollmentService
            .getCredentialsRules()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when (result) {
                    is CredentialsRulesResult.Success -> performEnrollmentCredentialsUpdate(
                        EnrollmentCredentialsStateUpdates.showCredentialsRulesToggles(
                            result.username,
                            result.password
                        )
                    )
                    is CredentialsRulesResult.Failure -> performEnrollmentCredentialsUpdate(
                        EnrollmentCredentialsStateUpdates.hideCredentialsRulesToggles()
                    )
                    CredentialsRulesResult.Unauthorized -> performSignInUpdate({
                        SignInModelStateUpdates.showUserLookupWithError(R.string.enrollment_timeout_retry_error_message).invoke(
                            it
                        )
                    })
                }
            }
            .addTo(disposable)
    }

    // These overrides forward results from other flows to the same helpers that the direct sign-in
    // results use.
    override fun handleSuccess() = onVerificationCompleted()

    override fun handleQuestions(questions: List<String>) = showQuestions(questions)

    override fun handleOptions(options: List<LoginOption>) = showOptions(options)

    override fun handleTwoFactorSetup() = showTwoFactorEnrollment()

    override fun handleCodeVerification() = showLoginTwoFactorCodeVerification()

    override fun handlePasswordChange() = showChangePassword()

    override fun handleExistingUserFound(localUserId: UUID) = showExistingUserMessage(localUserId)

    override fun handleAccountLocked() = showAccountLockedError()

    override fun handleAccountDormant() = showAccountDormantError()

    // Both two-factor error paths return to credentials with a message, leaving the two-factor
    // flow.
    fun handleTwoFactorHighRiskAuthResponse() {
        showCredentialsWithError(R.string.enrollment_timeout_error_message.asStringProvider())
    }

    fun handleTwoFactorUnauthorizedUser() {
        showCredentialsWithError(R.string.your_session_is_no_longer_valid.asStringProvider())
    }

    fun onTwoFactorExistingUserFound(localId: UUID) {
        handleExistingUserFound(localId)
    }

    // Hides the toolbar only when the two-factor flow was entered from login. Enrollment and
    // recovery entry points leave it as it is.
    fun onTwoFactorSuccessHideToolbar() {
        val vs = viewState.value
        val twoFactorFlowStep = (vs.step as? SignInStep.TwoFactorFlow)?.entryPoint
        if (twoFactorFlowStep == TwoFactorEntryStep.LoginTwoFactorSelectionScreen ||
            twoFactorFlowStep == TwoFactorEntryStep.LoginUserTwoFactorEnrollment ||
            twoFactorFlowStep is TwoFactorEntryStep.LoginVerifyCode
        ) {
            // Changes only showingToolbar through copy, and the step stays the same.
            modelState.update { it.copy(showingToolbar = false) }
        }
    }

    // Nothing to do when the verify dialog is cancelled.
    override fun onRecoveryMagicLinkVerifyDialogCancelled() {}
}
