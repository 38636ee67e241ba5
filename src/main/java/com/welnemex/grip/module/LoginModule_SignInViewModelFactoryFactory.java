/*
 * Supplies the SignInViewModelFactory by gathering 28 dependencies and handing them to
 * LoginModule.signInViewModelFactory. The class only stores Providers, and nothing is fetched
 * until get() runs. At that point every Provider is asked once, in declaration order, and the
 * values flow through the static signInViewModelFactory helper into the module method, whose
 * result is then null-checked. The same positional order runs through the constructor, create(),
 * get() and the static helper. Keeping these lists aligned is what puts each value into its
 * intended parameter of the module method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.common.ui.ToastUtil;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.fraud.NuDetectManager;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.payment.BillPayService;
import com.welnemex.grip.util.permission.PermissionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain the result only through get(). Every field is
 * final and set once in the constructor.
 */
public final class LoginModule_SignInViewModelFactoryFactory implements Factory<SignInViewModelFactory> {
  /**
   * Module on which signInViewModelFactory is invoked at every get(); it is passed through and
   * never replaced.
   */
  private final LoginModule module;

  private final Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider;

  private final Provider<EulaDataStore> eulaDataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  /**
   * Distinct from dispatchersProvider in the last slot. The two have different types, and both are
   * forwarded to the module.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Despite its name, this field is a Provider<DeviceProvider>. get() unwraps it to a
   * DeviceProvider value, which the static helper then receives under the same name,
   * deviceProvider.
   */
  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<SignInService> signInServiceProvider;

  private final Provider<UserEnrollmentService> userEnrollmentServiceProvider;

  private final Provider<UserRecoveryService> userRecoveryServiceProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

  /**
   * Yields the GripApplication itself, which the module receives as an ordinary dependency
   * alongside the services and use cases.
   */
  private final Provider<GripApplication> applicationProvider;

  private final Provider<OnlineStatusModel> onlineStatusModelProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<PasscodeManager> passcodeManagerProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<BillPayService> billPayServiceProvider;

  /**
   * Typed HasSeparateBillPayManager although it is named separateBillPayManagerProvider. It
   * follows billPayServiceProvider in every argument list.
   */
  private final Provider<HasSeparateBillPayManager> separateBillPayManagerProvider;

  private final Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  private final Provider<NuDetectManager> nuDetectManagerProvider;

  private final Provider<GetTwoFactorEnrollmentsUseCase> getTwoFactorEnrollmentsUseCaseProvider;

  /**
   * Named for sending a code but typed SendTwoFactorAuthMethodUseCase. It fills the second-to-last
   * slot and maps to the sendCodeUseCase parameter of the module method.
   */
  private final Provider<SendTwoFactorAuthMethodUseCase> sendCodeUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores references, and nothing is fetched or checked here. A null Provider is accepted
   * and only fails, with NullPointerException, when get() dereferences it.
   */
  public LoginModule_SignInViewModelFactoryFactory(LoginModule module,
      Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider,
      Provider<EulaDataStore> eulaDataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<DeviceProvider> deviceProvider, Provider<GripBus> busProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<SignInService> signInServiceProvider,
      Provider<UserEnrollmentService> userEnrollmentServiceProvider,
      Provider<UserRecoveryService> userRecoveryServiceProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<GripApplication> applicationProvider,
      Provider<OnlineStatusModel> onlineStatusModelProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<PasscodeManager> passcodeManagerProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<BillPayService> billPayServiceProvider,
      Provider<HasSeparateBillPayManager> separateBillPayManagerProvider,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<NuDetectManager> nuDetectManagerProvider,
      Provider<GetTwoFactorEnrollmentsUseCase> getTwoFactorEnrollmentsUseCaseProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendCodeUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeNullablePrimaryInstitutionUseCaseProvider = observeNullablePrimaryInstitutionUseCaseProvider;
    this.eulaDataStoreProvider = eulaDataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.schedulersProvider = schedulersProvider;
    this.deviceProvider = deviceProvider;
    this.busProvider = busProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.signInServiceProvider = signInServiceProvider;
    this.userEnrollmentServiceProvider = userEnrollmentServiceProvider;
    this.userRecoveryServiceProvider = userRecoveryServiceProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.updateEulaAcceptanceProvider = updateEulaAcceptanceProvider;
    this.applicationProvider = applicationProvider;
    this.onlineStatusModelProvider = onlineStatusModelProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.passcodeManagerProvider = passcodeManagerProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.billPayServiceProvider = billPayServiceProvider;
    this.separateBillPayManagerProvider = separateBillPayManagerProvider;
    this.getDiagnosticReportUseCaseProvider = getDiagnosticReportUseCaseProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
    this.getTwoFactorEnrollmentsUseCaseProvider = getTwoFactorEnrollmentsUseCaseProvider;
    this.sendCodeUseCaseProvider = sendCodeUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignInViewModelFactory get() {
    // Fetches all 28 dependencies in argument order, left to right, on every call, then calls the
    // module method again. A repeated get() gets a cached value only if the Providers or an outer
    // wrapper cache. An exception from one Provider means the later ones are never called.
    return signInViewModelFactory(module, observeNullablePrimaryInstitutionUseCaseProvider.get(), eulaDataStoreProvider.get(), userRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), syncUtilProvider.get(), schedulersProvider.get(), deviceProvider.get(), busProvider.get(), toastUtilProvider.get(), signInServiceProvider.get(), userEnrollmentServiceProvider.get(), userRecoveryServiceProvider.get(), eulaManagerProvider.get(), updateEulaAcceptanceProvider.get(), applicationProvider.get(), onlineStatusModelProvider.get(), permissionUtilProvider.get(), passcodeManagerProvider.get(), biometricUtilProvider.get(), inAppBiometricAuthManagerProvider.get(), billPayServiceProvider.get(), separateBillPayManagerProvider.get(), getDiagnosticReportUseCaseProvider.get(), smartLockUtilProvider.get(), nuDetectManagerProvider.get(), getTwoFactorEnrollmentsUseCaseProvider.get(), sendCodeUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same parameter order, so callers can build the factory
   * without using new.
   */
  public static LoginModule_SignInViewModelFactoryFactory create(LoginModule module,
      Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider,
      Provider<EulaDataStore> eulaDataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<DeviceProvider> deviceProvider, Provider<GripBus> busProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<SignInService> signInServiceProvider,
      Provider<UserEnrollmentService> userEnrollmentServiceProvider,
      Provider<UserRecoveryService> userRecoveryServiceProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<GripApplication> applicationProvider,
      Provider<OnlineStatusModel> onlineStatusModelProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<PasscodeManager> passcodeManagerProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<BillPayService> billPayServiceProvider,
      Provider<HasSeparateBillPayManager> separateBillPayManagerProvider,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<NuDetectManager> nuDetectManagerProvider,
      Provider<GetTwoFactorEnrollmentsUseCase> getTwoFactorEnrollmentsUseCaseProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendCodeUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Forwards the module and the 28 Providers unchanged and in the same order; no Provider is
    // called here.
    return new LoginModule_SignInViewModelFactoryFactory(module, observeNullablePrimaryInstitutionUseCaseProvider, eulaDataStoreProvider, userRepositoryProvider, getCurrentUserUseCaseProvider, syncUtilProvider, schedulersProvider, deviceProvider, busProvider, toastUtilProvider, signInServiceProvider, userEnrollmentServiceProvider, userRecoveryServiceProvider, eulaManagerProvider, updateEulaAcceptanceProvider, applicationProvider, onlineStatusModelProvider, permissionUtilProvider, passcodeManagerProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, billPayServiceProvider, separateBillPayManagerProvider, getDiagnosticReportUseCaseProvider, smartLockUtilProvider, nuDetectManagerProvider, getTwoFactorEnrollmentsUseCaseProvider, sendCodeUseCaseProvider, dispatchersProvider);
  }

  /**
   * Skips the Providers, so a caller holding ready values can build the result directly. The
   * parameter list mirrors the Provider fields one to one, in the same order and without the
   * Provider wrappers.
   */
  public static SignInViewModelFactory signInViewModelFactory(LoginModule instance,
      ObserveNullablePrimaryInstitutionUseCase observeNullablePrimaryInstitutionUseCase,
      EulaDataStore eulaDataStore, UserRepository userRepository,
      GetCurrentUserUseCase getCurrentUserUseCase, SyncUtil syncUtil,
      SchedulerProvider schedulers, DeviceProvider deviceProvider, GripBus bus,
      ToastUtil toastUtil, SignInService signInService,
      UserEnrollmentService userEnrollmentService, UserRecoveryService userRecoveryService,
      EulaManager eulaManager, UpdateEulaAcceptance updateEulaAcceptance,
      GripApplication application, OnlineStatusModel onlineStatusModel,
      PermissionUtil permissionUtil, PasscodeManager passcodeManager,
      BiometricUtil biometricUtil, InAppBiometricAuthManager inAppBiometricAuthManager,
      BillPayService billPayService, HasSeparateBillPayManager separateBillPayManager,
      GetDiagnosticReportUseCase getDiagnosticReportUseCase, SmartLockUtil smartLockUtil,
      NuDetectManager nuDetectManager, GetTwoFactorEnrollmentsUseCase getTwoFactorEnrollmentsUseCase,
      SendTwoFactorAuthMethodUseCase sendCodeUseCase, DispatcherProvider dispatchers) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on a null return. As a result, every SignInViewModelFactory returned
    // from this class is non-null.
    return Preconditions.checkNotNullFromProvides(instance.signInViewModelFactory(observeNullablePrimaryInstitutionUseCase, eulaDataStore, userRepository, getCurrentUserUseCase, syncUtil, schedulers, deviceProvider, bus, toastUtil, signInService, userEnrollmentService, userRecoveryService, eulaManager, updateEulaAcceptance, application, onlineStatusModel, permissionUtil, passcodeManager, biometricUtil, inAppBiometricAuthManager, billPayService, separateBillPayManager, getDiagnosticReportUseCase, smartLockUtil, nuDetectManager, getTwoFactorEnrollmentsUseCase, sendCodeUseCase, dispatchers));
  }
}
