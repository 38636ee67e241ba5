/*
 * Supplies an AlertsConfigurationViewModel.Factory to Dagger by resolving six dependencies from
 * providers and passing them, with the module, to AlertsConfigurationModule's provider method.
 * get() pulls one value from each provider, then delegates to the static
 * alertsConfigurationViewModelFactory. That method calls the module and rejects a null result.
 * create wraps the providers for a component that wants a Factory object, while the static method
 * serves callers that already hold the resolved values. get() keeps nothing, so every call asks
 * the module for a new result.
 */
package com.welnemex.grip.alert;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.alert.usecase.AlertConfigurationService;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory implements Factory<AlertsConfigurationViewModel.Factory> {
  /**
   * Held so every get() call goes through the same module object.
   */
  private final AlertsConfigurationModule module;

  /**
   * Providers are stored rather than their values, so each dependency is resolved only when get()
   * runs, not when this factory is built.
   */
  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<AlertConfigurationService> alertConfigurationServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GripApplication> applicationProvider;

  public AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory(
      AlertsConfigurationModule module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AlertConfigurationService> alertConfigurationServiceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.alertConfigurationServiceProvider = alertConfigurationServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlertsConfigurationViewModel.Factory get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order; if
    // one throws, the later ones are not called and no factory is built.
    return alertsConfigurationViewModelFactory(module, observeAccountUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), alertConfigurationServiceProvider.get(), schedulersProvider.get(), dispatchersProvider.get(), applicationProvider.get());
  }

  public static AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory create(
      AlertsConfigurationModule module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AlertConfigurationService> alertConfigurationServiceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider) {
    return new AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory(module, observeAccountUseCaseProvider, getCurrentUserUseCaseProvider, alertConfigurationServiceProvider, schedulersProvider, dispatchersProvider, applicationProvider);
  }

  /**
   * Parameters mirror the module method's, in the same order, so a component can call this
   * directly with values it already has.
   */
  public static AlertsConfigurationViewModel.Factory alertsConfigurationViewModelFactory(
      AlertsConfigurationModule module, ObserveAccountUseCase oauc,
      GetCurrentUserUseCase gcuuc, AlertConfigurationService service, SchedulerProvider schedulers,
      DispatcherProvider dispatchers, GripApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(module.alertsConfigurationViewModelFactory(oauc, gcuuc, service, schedulers, dispatchers, application));
  }
}
