/*
 * Supplies a MessageCardMenuViewModelFactory by passing an ObservePrimaryInstitutionUseCase and a
 * DispatcherProvider to the DashboardDi module. The constructor or create stores the module and
 * both providers without calling them. Each get resolves both providers and routes them through
 * the static messageCardMenuViewModelFactory, which calls the module and rejects null. No result
 * is kept between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_MessageCardMenuViewModelFactoryFactory implements Factory<MessageCardMenuViewModelFactory> {
  private final DashboardDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_MessageCardMenuViewModelFactoryFactory(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MessageCardMenuViewModelFactory get() {
    // Both providers are resolved on every get, in the order the module method expects them.
    return messageCardMenuViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_MessageCardMenuViewModelFactoryFactory create(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_MessageCardMenuViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static MessageCardMenuViewModelFactory messageCardMenuViewModelFactory(DashboardDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so a null factory is never handed
    // to the dashboard.
    return Preconditions.checkNotNullFromProvides(instance.messageCardMenuViewModelFactory(observePrimaryInstitutionUseCase, dispatcherProvider));
  }
}
