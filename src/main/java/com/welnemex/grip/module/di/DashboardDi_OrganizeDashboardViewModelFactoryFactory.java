/*
 * Builds the OrganizeDashboardViewModelFactory from three dashboard use cases and a
 * DispatcherProvider. The use cases observe the user's dashboard configuration, update it, and
 * observe the available cards. Construction only stores the providers, and all resolution happens
 * in get(). get() forwards the resolved values to the static organizeDashboardViewModelFactory
 * method, the single place where the DashboardDi module is invoked and its result null-checked.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be passed anywhere a Provider
 * of the view-model factory is expected.
 */
public final class DashboardDi_OrganizeDashboardViewModelFactoryFactory implements Factory<OrganizeDashboardViewModelFactory> {
  private final DashboardDi module;

  private final Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider;

  private final Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider;

  private final Provider<ObserveAvailableDashboardCardsUseCase> observeAvailableDashboardCardsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers, without calling them or checking them for null; a null provider
   * fails later, when get() dereferences it.
   */
  public DashboardDi_OrganizeDashboardViewModelFactoryFactory(DashboardDi module,
      Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider,
      Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider,
      Provider<ObserveAvailableDashboardCardsUseCase> observeAvailableDashboardCardsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeUserDashboardConfigurationUseCaseProvider = observeUserDashboardConfigurationUseCaseProvider;
    this.updateUserDashboardConfigurationUseCaseProvider = updateUserDashboardConfigurationUseCaseProvider;
    this.observeAvailableDashboardCardsUseCaseProvider = observeAvailableDashboardCardsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OrganizeDashboardViewModelFactory get() {
    // Each call resolves all four providers again, in declared order, and asks the module again.
    // Whether the same instances come back depends on how those providers are scoped, not on this
    // class.
    return organizeDashboardViewModelFactory(module, observeUserDashboardConfigurationUseCaseProvider.get(), updateUserDashboardConfigurationUseCaseProvider.get(), observeAvailableDashboardCardsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order; it adds no checks or
   * caching.
   */
  public static DashboardDi_OrganizeDashboardViewModelFactoryFactory create(DashboardDi module,
      Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider,
      Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider,
      Provider<ObserveAvailableDashboardCardsUseCase> observeAvailableDashboardCardsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_OrganizeDashboardViewModelFactoryFactory(module, observeUserDashboardConfigurationUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, observeAvailableDashboardCardsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Usable without any providers when the caller already holds the four dependencies; get() routes
   * through here too, so both paths share the same null check.
   */
  public static OrganizeDashboardViewModelFactory organizeDashboardViewModelFactory(
      DashboardDi instance,
      ObserveUserDashboardConfigurationUseCase observeUserDashboardConfigurationUseCase,
      UpdateUserDashboardConfigurationUseCase updateUserDashboardConfigurationUseCase,
      ObserveAvailableDashboardCardsUseCase observeAvailableDashboardCardsUseCase,
      DispatcherProvider dispatchers) {
    // A null returned by the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.organizeDashboardViewModelFactory(observeUserDashboardConfigurationUseCase, updateUserDashboardConfigurationUseCase, observeAvailableDashboardCardsUseCase, dispatchers));
  }
}
