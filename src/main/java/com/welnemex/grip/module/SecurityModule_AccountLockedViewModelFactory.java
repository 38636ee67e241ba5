/*
 * Builds an AccountLockedViewModel.Factory, not the view model itself, by passing the application,
 * the use case that observes the primary institution, and a DispatcherProvider to
 * SecurityModule.accountLockedViewModel. Each get() resolves the three providers again and calls
 * the module method, whose result must be non-null. The returned factory is what later produces
 * view models, so this class only controls how that factory receives its dependencies.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.sync.AccountLockedViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_AccountLockedViewModelFactory implements Factory<AccountLockedViewModel.Factory> {
  private final SecurityModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the module and three providers only; none is invoked until get().
   */
  public SecurityModule_AccountLockedViewModelFactory(SecurityModule module,
      Provider<GripApplication> applicationProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolution order is application, then use case, then dispatchers, since Java evaluates the
   * arguments left to right; nothing is cached between calls, so each get() may hand out a
   * distinct factory.
   */
  @Override
  public AccountLockedViewModel.Factory get() {
    return accountLockedViewModel(module, applicationProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SecurityModule_AccountLockedViewModelFactory create(SecurityModule module,
      Provider<GripApplication> applicationProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SecurityModule_AccountLockedViewModelFactory(module, applicationProvider, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Static helper for callers that already have the three instances; a null from the module method
   * becomes a NullPointerException here.
   */
  public static AccountLockedViewModel.Factory accountLockedViewModel(SecurityModule instance,
      GripApplication application,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.accountLockedViewModel(application, observePrimaryInstitutionUseCase, dispatchers));
  }
}
