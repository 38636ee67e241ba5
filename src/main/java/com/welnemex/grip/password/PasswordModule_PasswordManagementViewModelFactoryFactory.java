/*
 * Supplies PasswordManagementViewModelFactory, the same type the expired-password dialog's
 * injector assigns. It resolves seven dependencies (password service, primary-institution
 * observer, bus, schedulers, dispatchers, application and SmartLockUtil) and hands them to
 * PasswordModule.passwordManagementViewModelFactory. The providers are only stored at
 * construction. get() resolves each one in the listed order, and the static helper rejects a null
 * result from the module.
 */
package com.welnemex.grip.password;

import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stateless apart from its final fields, so a single instance can be reused for every request.
 * Each request calls the module method again.
 */
public final class PasswordModule_PasswordManagementViewModelFactoryFactory implements Factory<PasswordManagementViewModelFactory> {
  private final PasswordModule module;

  private final Provider<PasswordService> passwordServiceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Resolved like the other providers, so the application object must be obtainable whenever get()
   * runs, not just when this class is constructed.
   */
  private final Provider<GripApplication> applicationProvider;

  /**
   * SmartLockUtil reaches the view model factory through this provider, apart from the
   * SmartLockUtil that the dialog injector writes into the fragment. Whether the two are the same
   * object depends on the binding.
   */
  private final Provider<SmartLockUtil> smartLockUtilProvider;

  public PasswordModule_PasswordManagementViewModelFactoryFactory(PasswordModule module,
      Provider<PasswordService> passwordServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GripBus> busProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider,
      Provider<SmartLockUtil> smartLockUtilProvider) {
    this.module = module;
    this.passwordServiceProvider = passwordServiceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.busProvider = busProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
  }

  /**
   * Resolves all seven providers in argument order before calling the module. An exception from
   * any of them stops the call before the module runs.
   */
  @Override
  public PasswordManagementViewModelFactory get() {
    return passwordManagementViewModelFactory(module, passwordServiceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), busProvider.get(), schedulersProvider.get(), dispatchersProvider.get(), applicationProvider.get(), smartLockUtilProvider.get());
  }

  public static PasswordModule_PasswordManagementViewModelFactoryFactory create(
      PasswordModule module, Provider<PasswordService> passwordServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GripBus> busProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider,
      Provider<SmartLockUtil> smartLockUtilProvider) {
    return new PasswordModule_PasswordManagementViewModelFactoryFactory(module, passwordServiceProvider, observePrimaryInstitutionUseCaseProvider, busProvider, schedulersProvider, dispatchersProvider, applicationProvider, smartLockUtilProvider);
  }

  /**
   * Direct route for callers that already hold the resolved values. checkNotNullFromProvides turns
   * a null result from the module into a NullPointerException.
   */
  public static PasswordManagementViewModelFactory passwordManagementViewModelFactory(
      PasswordModule instance, PasswordService passwordService,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, GripBus bus,
      SchedulerProvider schedulers, DispatcherProvider dispatchers, GripApplication application,
      SmartLockUtil smartLockUtil) {
    return Preconditions.checkNotNullFromProvides(instance.passwordManagementViewModelFactory(passwordService, observePrimaryInstitutionUseCase, bus, schedulers, dispatchers, application, smartLockUtil));
  }
}
