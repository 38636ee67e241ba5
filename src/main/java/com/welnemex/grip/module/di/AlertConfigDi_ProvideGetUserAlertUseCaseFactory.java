/*
 * Supplies a GetUserAlertUseCase by handing a UserAlertRepository and a CurrentUserIdProvider to
 * the module's provideGetUserAlertUseCase. It draws on the same two input types as the
 * GetUserAlertsUseCase factory that follows.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.user.persistence.CurrentUserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetUserAlertUseCaseFactory implements Factory<GetUserAlertUseCase> {
  private final AlertConfigDi module;

  private final Provider<UserAlertRepository> userAlertRepositoryProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  public AlertConfigDi_ProvideGetUserAlertUseCaseFactory(AlertConfigDi module,
      Provider<UserAlertRepository> userAlertRepositoryProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    this.module = module;
    this.userAlertRepositoryProvider = userAlertRepositoryProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public GetUserAlertUseCase get() {
    // Resolves the repository first and the user-id provider second on every call. No result is
    // kept between calls.
    return provideGetUserAlertUseCase(module, userAlertRepositoryProvider.get(), currentUserIdProvider.get());
  }

  public static AlertConfigDi_ProvideGetUserAlertUseCaseFactory create(AlertConfigDi module,
      Provider<UserAlertRepository> userAlertRepositoryProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    return new AlertConfigDi_ProvideGetUserAlertUseCaseFactory(module, userAlertRepositoryProvider, currentUserIdProvider);
  }

  public static GetUserAlertUseCase provideGetUserAlertUseCase(AlertConfigDi instance,
      UserAlertRepository userAlertRepository, CurrentUserIdProvider currentUserIdProvider) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserAlertUseCase(userAlertRepository, currentUserIdProvider));
  }
}
