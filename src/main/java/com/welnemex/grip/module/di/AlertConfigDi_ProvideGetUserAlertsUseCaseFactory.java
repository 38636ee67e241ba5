/*
 * Supplies a GetUserAlertsUseCase by handing a UserAlertRepository and a CurrentUserIdProvider to
 * the module's provideGetUserAlertsUseCase. The resulting use case is one of the eleven
 * dependencies that the alert-config fragment factory resolves.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.user.persistence.CurrentUserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetUserAlertsUseCaseFactory implements Factory<GetUserAlertsUseCase> {
  private final AlertConfigDi module;

  private final Provider<UserAlertRepository> userAlertRepositoryProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  public AlertConfigDi_ProvideGetUserAlertsUseCaseFactory(AlertConfigDi module,
      Provider<UserAlertRepository> userAlertRepositoryProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    this.module = module;
    this.userAlertRepositoryProvider = userAlertRepositoryProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public GetUserAlertsUseCase get() {
    // Reads both providers in parameter order each time, then delegates to the static provide
    // method with the stored module.
    return provideGetUserAlertsUseCase(module, userAlertRepositoryProvider.get(), currentUserIdProvider.get());
  }

  public static AlertConfigDi_ProvideGetUserAlertsUseCaseFactory create(AlertConfigDi module,
      Provider<UserAlertRepository> userAlertRepositoryProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    return new AlertConfigDi_ProvideGetUserAlertsUseCaseFactory(module, userAlertRepositoryProvider, currentUserIdProvider);
  }

  public static GetUserAlertsUseCase provideGetUserAlertsUseCase(AlertConfigDi instance,
      UserAlertRepository userAlertRepository, CurrentUserIdProvider currentUserIdProvider) {
    // Throws a NullPointerException if the module returns null, so get() always returns a non-null
    // use case or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserAlertsUseCase(userAlertRepository, currentUserIdProvider));
  }
}
