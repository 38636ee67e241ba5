/*
 * Builds an UpdateUserAlertConfigUseCase from a UserAlertRepository and a CurrentUserIdProvider,
 * both pulled from their providers each time get() runs and passed to
 * AlertConfigDi.provideUpdateUserAlertConfigUseCase. The static create and provide methods let
 * callers either build the factory or call the module directly with dependencies they already
 * hold. Both paths end in the same non-null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.user.persistence.CurrentUserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory implements Factory<UpdateUserAlertConfigUseCase> {
  private final AlertConfigDi module;

  private final Provider<UserAlertRepository> userAlertRepositoryProvider;

  /**
   * This is a provider of a CurrentUserIdProvider object, not of an id, and get() passes that
   * object itself to the module rather than a value read from it.
   */
  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  public AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory(AlertConfigDi module,
      Provider<UserAlertRepository> userAlertRepositoryProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    this.module = module;
    this.userAlertRepositoryProvider = userAlertRepositoryProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public UpdateUserAlertConfigUseCase get() {
    // The repository is requested before the id provider because Java evaluates arguments left to
    // right, which only matters if a provider has side effects or throws.
    return provideUpdateUserAlertConfigUseCase(module, userAlertRepositoryProvider.get(), currentUserIdProvider.get());
  }

  public static AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory create(
      AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    return new AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory(module, userAlertRepositoryProvider, currentUserIdProvider);
  }

  public static UpdateUserAlertConfigUseCase provideUpdateUserAlertConfigUseCase(
      AlertConfigDi module, UserAlertRepository userAlertRepository,
      CurrentUserIdProvider currentUserIdProvider) {
    // A null from the module fails here with a NullPointerException rather than later at the point
    // of use.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateUserAlertConfigUseCase(userAlertRepository, currentUserIdProvider));
  }
}
