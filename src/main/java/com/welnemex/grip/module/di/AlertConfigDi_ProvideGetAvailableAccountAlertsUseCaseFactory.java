/*
 * Supplies a GetAvailableAccountAlertsUseCase from an AccountAlertRepository through the module's
 * provideGetAvailableAccountAlertsUseCase. It has the same single-repository shape as the category
 * factories.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAvailableAccountAlertsUseCaseFactory implements Factory<GetAvailableAccountAlertsUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAvailableAccountAlertsUseCaseFactory(AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAvailableAccountAlertsUseCase get() {
    // Resolves the repository, then delegates. A failure inside the repository provider propagates
    // straight out of get().
    return provideGetAvailableAccountAlertsUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAvailableAccountAlertsUseCaseFactory create(
      AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAvailableAccountAlertsUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAvailableAccountAlertsUseCase provideGetAvailableAccountAlertsUseCase(
      AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // Throws a NullPointerException when the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAvailableAccountAlertsUseCase(accountAlertRepository));
  }
}
