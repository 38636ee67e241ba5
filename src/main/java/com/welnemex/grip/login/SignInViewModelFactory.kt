/*
 * Builds the Android ViewModelProvider.Factory that the sign-in screen uses to create its
 * SignInViewModel. The class takes every collaborator the view model needs through its constructor
 * and keeps them only so that create can forward them. create takes the per-screen options,
 * whether to open at recovery and an optional magic link id, and passes them to viewModelFactory
 * inside a lambda that builds the view model. Data flows one way: from constructor fields and
 * create arguments into the SignInViewModel constructor, with no logic or shared mutable state in
 * between.
 */
package com.welnemex.grip.login

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.ToastUtil
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.payment.BillPayService
import com.welnemex.grip.util.permission.PermissionUtil

/**
 * Each private field is read only inside create and handed on unchanged, so this class adds no
 * behaviour to the dependencies. Constructor parameter order does not have to match
 * SignInViewModel's, because create uses named arguments. If SignInViewModel gains a required
 * constructor parameter with no default, a matching field must be added here and forwarded in
 * create, or the call in create stops compiling.
 */
class SignInViewModelFactory(
    private val observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
    private val eulaDataStore: EulaDataStore,
    private val userRepository: UserRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncUtil: SyncUtil,
    private val schedulers: SchedulerProvider,
    private val deviceProvider: DeviceProvider,
    private val bus: GripBus,
    private val toastUtil: ToastUtil,
    private val signInService: SignInService,
    private val userEnrollmentService: UserEnrollmentService,
    private val userRecoveryService: UserRecoveryService,
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val application: GripApplication,
    private val billPayService: BillPayService,
    private val separateBillPayManager: HasSeparateBillPayManager,
    private val permissionUtil: PermissionUtil,
    private val onlineStatusModel: OnlineStatusModel,
    private val passcodeManager: PasscodeManager,
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val smartLockUtil: SmartLockUtil,
    private val nuDetectManager: NuDetectManager,
    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val sendCodeUseCase: SendTwoFactorAuthMethodUseCase,
    private val dispatchers: DispatcherProvider,
) {
    // The defaults start a normal sign-in: startAtRecovery is false and recoveryMagicLinkId is
    // null. A caller that opens recovery from a magic link would call create(startAtRecovery =
    // true, recoveryMagicLinkId = id). The lambda captures both values, so every SignInViewModel
    // the returned factory builds receives those same two values alongside the shared injected
    // dependencies. To build a view model with different recovery options, call create again
    // rather than reusing an earlier factory.
    fun create(
        startAtRecovery: Boolean = false,
        recoveryMagicLinkId: MagicLinkId? = null,
    ): ViewModelProvider.Factory =
        viewModelFactory {
            // Named arguments keep this call independent of the SignInViewModel parameter order.
            // The timings are fixed here rather than injected, so every view model built through
            // this factory gets a passcodeTransitionDelay of 350 ms and an animationDelay of
            // 700 ms, twice the first. Changing them here changes them for every caller.
            SignInViewModel(
                deviceProvider = deviceProvider,
                bus = bus,
                observeNullablePrimaryInstitutionUseCase = observeNullablePrimaryInstitutionUseCase,
                eulaDataStore = eulaDataStore,
                userRepository = userRepository,
                getCurrentUserUseCase = getCurrentUserUseCase,
                syncUtil = syncUtil,
                toastUtil = toastUtil,
                signInService = signInService,
                userEnrollmentService = userEnrollmentService,
                userRecoveryService = userRecoveryService,
                schedulers = schedulers,
                eulaManager = eulaManager,
                updateEulaAcceptance = updateEulaAcceptance,
                onlineStatusModel = onlineStatusModel,
                billPayService = billPayService,
                separateBillPayManager = separateBillPayManager,
                permissionUtil = permissionUtil,
                passcodeManager = passcodeManager,
                inAppBiometricAuthManager = inAppBiometricAuthManager,
                biometricUtil = biometricUtil,
                startAtRecovery = startAtRecovery,
                recoveryMagicLinkId = recoveryMagicLinkId,
                passcodeTransitionDelay = 350L,
                animationDelay = 700L,
                getDiagnosticReportUseCase = getDiagnosticReportUseCase,
                smartLockUtil = smartLockUtil,
                nuDetectManager = nuDetectManager,
                getTwoFactorEnrollmentsUseCase = getTwoFactorEnrollmentsUseCase,
                sendCodeUseCase = sendCodeUseCase,
                application = application,
                dispatchers = dispatchers,
            )
        }
}
