/*
 * Dagger bindings for the sign-in flow. Each provider builds a view-model factory or a username
 * use case by passing injected dependencies straight to a constructor, with no logic of its own.
 * Use cases built from SignInApi and DefaultApiErrorHandler feed the username-management factory,
 * and provideNuDetectManager can supply the NuDetectManager that signInViewModelFactory asks for.
 * No provider is scoped, so Dagger calls it again for each injection, and the results share no
 * state created here.
 */
package com.welnemex.grip.module

import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.ToastUtil
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.payment.BillPayService
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory
import com.welnemex.grip.util.permission.PermissionUtil

import dagger.Module
import dagger.Provides

/**
 * Once this module is installed, its bindings are visible to a component, and a type may be bound
 * only once per component. A second provider for any of these return types in the same graph
 * therefore fails at compile time.
 */
@Module
class LoginModule {

    /**
     * Dagger matches the parameters by type, so their order here is free, but the constructor call
     * is positional and follows SignInViewModelFactory's own order. That order differs from the
     * parameter list: billPayService and separateBillPayManager come before permissionUtil and
     * onlineStatusModel. When adding a dependency, add it both as a parameter and at its position
     * in the call. BillPayService and GetDiagnosticReportUseCase match the bindings in
     * ServiceModule, and BiometricUtil and SmartLockUtil match those in SecurityModule.
     */
    @Provides
    fun signInViewModelFactory(
            observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
            eulaDataStore: EulaDataStore,
            userRepository: UserRepository,
            getCurrentUserUseCase: GetCurrentUserUseCase,
            syncUtil: SyncUtil,
            schedulers: SchedulerProvider,
            deviceProvider: DeviceProvider,
            bus: GripBus,
            toastUtil: ToastUtil,
            signInService: SignInService,
            userEnrollmentService: UserEnrollmentService,
            userRecoveryService: UserRecoveryService,
            eulaManager: EulaManager,
            updateEulaAcceptance: UpdateEulaAcceptance,
            application: GripApplication,
            onlineStatusModel: OnlineStatusModel,
            permissionUtil: PermissionUtil,
            passcodeManager: PasscodeManager,
            biometricUtil: BiometricUtil,
            inAppBiometricAuthManager: InAppBiometricAuthManager,
            billPayService: BillPayService,
            separateBillPayManager: HasSeparateBillPayManager,
            getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
            smartLockUtil: SmartLockUtil,
            nuDetectManager: NuDetectManager,
            getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
            sendCodeUseCase: SendTwoFactorAuthMethodUseCase,
            dispatchers: DispatcherProvider
    ): SignInViewModelFactory = SignInViewModelFactory(
                observeNullablePrimaryInstitutionUseCase,
                eulaDataStore,
                userRepository,
                getCurrentUserUseCase,
                syncUtil,
                schedulers,
                deviceProvider,
                bus,
                toastUtil,
                signInService,
                userEnrollmentService,
                userRecoveryService,
                eulaManager,
                updateEulaAcceptance,
                application,
                billPayService,
                separateBillPayManager,
                permissionUtil,
                onlineStatusModel,
                passcodeManager,
                biometricUtil,
                inAppBiometricAuthManager,
                getDiagnosticReportUseCase,
                smartLockUtil,
                nuDetectManager,
                getTwoFactorEnrollmentsUseCase,
                sendCodeUseCase,
                dispatchers
        )

    /**
     * The expression body leaves the return type inferred, so the binding key is the concrete
     * GetUsernameRulesDuringSignInUseCase class; the same holds for the username providers below.
     */
    @Provides
    fun getUsernameRulesDuringSignInUseCase(
            api: SignInApi,
            handler: DefaultApiErrorHandler
    ) = GetUsernameRulesDuringSignInUseCase(api, handler)

    /**
     * Built from the same SignInApi and DefaultApiErrorHandler as the rules use case; unscoped, so
     * each consumer gets its own instance.
     */
    @Provides
    fun validateUsernameDuringSignInUseCase(
            api: SignInApi,
            handler: DefaultApiErrorHandler
    ) = ValidateUsernameDuringSignInUseCase(api, handler)

    /**
     * Unlike the other two username use cases, this one also needs ExistingSignedInUserDetector
     * and SignInSuccessProcessor, which no provider in this module builds.
     */
    @Provides
    fun changeUsernameDuringSignInUseCase(
            api: SignInApi,
            handler: DefaultApiErrorHandler,
            existingSignedInUserDetector: ExistingSignedInUserDetector,
            signInSuccessProcessor: SignInSuccessProcessor
    ) = ChangeUsernameDuringSignInUseCase(api, handler, existingSignedInUserDetector, signInSuccessProcessor)

    /**
     * Consumes the three providers above through the graph, so each request for this factory also
     * builds a fresh set of username use cases.
     */
    @Provides
    fun signInUsernameManagementViewModelFactory(
            getUsernameRulesDuringSignInUseCase: GetUsernameRulesDuringSignInUseCase,
            validateUsernameDuringSignInUseCase: ValidateUsernameDuringSignInUseCase,
            changeUsernameDuringSignInUseCase: ChangeUsernameDuringSignInUseCase,
            dispatchers: DispatcherProvider
    ) = SignInUsernameManagementViewModelFactory(
            getUsernameRulesDuringSignInUseCase,
            validateUsernameDuringSignInUseCase,
            changeUsernameDuringSignInUseCase,
            dispatchers
    )

    /**
     * Having no scope, it builds a new NuDetectManager from the application every time one is
     * injected, including on each signInViewModelFactory call.
     */
    @Provides
    fun provideNuDetectManager(
            application: GripApplication
    ) = NuDetectManager(application)

    /**
     * Passes the four profile dependencies straight through in parameter order; none of them is
     * built in this module.
     */
    @Provides
    fun signInAggregationUserProfileViewModelFactory(
            readUserUseCase: ReadUserUseCase,
            updateProfileUseCase: UpdateUserProfileUseCase,
            updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
            userProfileUtil: UserProfileUtil
    ) = SignInAggregationUserProfileViewModelFactory(
            readUserUseCase,
            updateProfileUseCase,
            updateUserProfilePhotoUseCase,
            userProfileUtil
    )
}
