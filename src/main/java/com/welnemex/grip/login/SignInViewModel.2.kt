package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.usecase.CredentialsValidationResult
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.password.PasswordManagementStateUpdates
import com.welnemex.grip.signin.SignInModelStateUpdates
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.StartupData
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsStateUpdates
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow

class SignInViewModel(
    application: Application,
    private val bus: GripBus,
    private val observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
    private val userRepository: UserRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncUtil: SyncUtil,
    private val signInService: SignInService,
    private val userEnrollmentService: UserEnrollmentService,
    private val userRecoveryService: UserRecoveryService,
    private val schedulers: SchedulerProvider,
    private val animationDelay: Long,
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
    /**
     * A BehaviorSubject keeps the latest value, so a password pushed before the subscription below
     * is still validated once.
     */
    private val newPasswordSubject =
        BehaviorSubject.create<String>()
    private val newEnrollmentCredentialsSubject = BehaviorSubject.create<EnrollmentCredentials>()
    /**
     * This holds the two Rx subscriptions. The startup flow is bound through observeWithViewModel
     * instead.
     */
    private val disposable = CompositeDisposable()

    private fun initializeSignIn() {
        // Welcome is shown with the flag false right away, before the combined startup data can
        // arrive.
        performSignInUpdate(SignInModelStateUpdates.showWelcome(false))
        syncUtil.sync()

        // Emits once after the animation delay so startup data is not combined before it ends
        val animationDelayFlow: Flow<Nothing?> = flow {
            delay(animationDelay)
            emit(null)
        }

        val startupDataFlow: Flow<UserVo?> = flow {
            emit(getCurrentUserUseCase.run())
        }

        // combine emits nothing until all four sources have emitted at least once, so the first
        // StartupData waits for the institution, the current user, the signed-in entries and the
        // delay timer. After that, any new institution or entries value re-emits with the last
        // user, which is fetched only once.
        combine(
            observeNullablePrimaryInstitutionUseCase.observe(),
            startupDataFlow,
            userRepository.signedInUserEntries.asFlow(),
            animationDelayFlow,
        ) { primaryInstitution, user, signedInUserEntries, _ ->
            combineStartupData(
                Option.fromNullable(primaryInstitution),
                Option.fromNullable(user),
                signedInUserEntries,
                0L,
            )
        }
            .distinctUntilChanged()
            .observeWithViewModel(this, dispatchers) { data ->
                when (val primaryInstitution = data.primaryInstitution) {
                    is None -> {
                        // The welcome flag is true only when more than one signed-in user entry
                        // exists. An empty or single-entry list gives false.
                        performSignInUpdate(SignInModelStateUpdates.showWelcome(data.signedInUserEntries.size > 1))
                    }

                    is Some -> {
                        performSignInUpdate(SignInModelStateUpdates.updateAbilities(primaryInstitution.value))
                        ensureCorrectStepShowing(data)
                    }
                }
            }

        // Debounce keeps only the last password typed within 900 ms. switchMap then drops any
        // validation still in flight, so a slower result for an older password can't overwrite a
        // newer one.
        newPasswordSubject
            .debounce(900, TimeUnit.MILLISECONDS, schedulers.computation())
            .observeOn(schedulers.ui())
            .switchMap { newPassword ->
                when (viewState.value.step) {
                    SignInStep.PasswordManagement -> {
                        performPasswordManagementUpdate(PasswordManagementStateUpdates.startValidationRequest())
                        signInService.validatePassword(newPassword)
                            .toObservable()
                            .subscribeOn(schedulers.io())
                            .map {
                                // The result is paired with the password it was computed for, so
                                // the state update applies to that exact value.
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
                        // Outside the two password steps no result is emitted. Switching to
                        // never() also drops any validation still pending from before the step
                        // changed.
                        Observable.never()
                    }
                }
            }
            .observeOn(schedulers.ui())
            .subscribeByDefault { (result, newPassword) ->
                val rules = if (result is ValidatePasswordResult.PasswordInvalid) {
                    result.violatedPasswordRules
                } else {
                    emptyList()
                }
                // Validation counts as available for every result except
                // ValidationNotAvailableForUser.
                val isValidationAvailable = result != ValidatePasswordResult.ValidationNotAvailableForUser
                // Unauthorized leaves password management and returns to recovery lookup with the
                // timeout message. No validation result is applied.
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

        newEnrollmentCredentialsSubject
            .debounce(900, TimeUnit.MILLISECONDS, schedulers.computation())
            .switchMap {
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
                        // Unauthorized sends the user back to user lookup with the timeout
                        // message, and the credential state stays untouched.
                        performSignInUpdate(
                            SignInModelStateUpdates.showUserLookupWithError(R.string.enrollment_timeout_retry_error_message),
                        )
                    }

                    is CredentialsValidationResult.CredentialsInvalid -> {
                        performEnrollmentCredentialsUpdate(
                            EnrollmentCredentialsStateUpdates.showValidationErrors(
                                result.username.violatedRules,
                                result.password.violatedRules,
                                enrollmentCredentials,
                            ),
                        )
                    }

                    is CredentialsValidationResult.ValidationNotAvailableForUser -> {
                        // This only marks validation as unavailable. Errors shown earlier are not
                        // cleared here.
                        performEnrollmentCredentialsUpdate(
                            EnrollmentCredentialsStateUpdates.setValidationAvailableForUser(false),
                        )
                    }

                    is CredentialsValidationResult.CredentialsValid -> {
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

        bus.registerForReplay(this)
    }

    /**
     * The timer argument is ignored. Only the institution, user and entries reach StartupData.
     */
    private fun combineStartupData(
        primaryInstitution: Option<PrimaryInstitution>,
        user: Option<UserVo>,
        signedInUserEntries: List<UserManager.UserEntry>,
        ignoredTimerEmission: Long,
    ): StartupData = StartupData(primaryInstitution, user, signedInUserEntries)
}
