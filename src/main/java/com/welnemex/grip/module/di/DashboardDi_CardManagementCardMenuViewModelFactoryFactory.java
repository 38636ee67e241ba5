/*
 * Supplies a CardManagementCardMenuViewModelFactory by passing an ObservePrimaryInstitutionUseCase
 * and a DispatcherProvider to the matching DashboardDi module method. The constructor or create
 * stores the module and both providers without calling them. Each get resolves both providers and
 * routes them through the static cardManagementCardMenuViewModelFactory, which calls the module
 * and rejects null. No result is kept between calls, so sharing is up to the supplied providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_CardManagementCardMenuViewModelFactoryFactory implements Factory<CardManagementCardMenuViewModelFactory> {
  private final DashboardDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_CardManagementCardMenuViewModelFactoryFactory(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardManagementCardMenuViewModelFactory get() {
    // The providers are asked for fresh values on every get, in the same order the module method
    // takes them.
    return cardManagementCardMenuViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_CardManagementCardMenuViewModelFactoryFactory create(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_CardManagementCardMenuViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static CardManagementCardMenuViewModelFactory cardManagementCardMenuViewModelFactory(
      DashboardDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so a null factory can never be
    // handed on to the dashboard.
    return Preconditions.checkNotNullFromProvides(instance.cardManagementCardMenuViewModelFactory(observePrimaryInstitutionUseCase, dispatcherProvider));
  }
}
