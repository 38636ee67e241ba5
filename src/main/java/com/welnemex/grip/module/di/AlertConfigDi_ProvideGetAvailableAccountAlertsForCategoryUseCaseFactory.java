/*
 * Supplies a GetAvailableAccountAlertsForCategoryUseCase built by the module from an
 * AccountAlertRepository. The same repository type feeds the other account-alert use-case
 * factories here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory implements Factory<GetAvailableAccountAlertsForCategoryUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory(
      AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAvailableAccountAlertsForCategoryUseCase get() {
    // Fetches the repository from its provider on every call. This class caches neither the
    // repository nor the resulting use case.
    return provideGetAvailableAccountAlertsForCategoryUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory create(
      AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAvailableAccountAlertsForCategoryUseCase provideGetAvailableAccountAlertsForCategoryUseCase(
      AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // The module's return value is null-checked. A null result raises a NullPointerException
    // rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAvailableAccountAlertsForCategoryUseCase(accountAlertRepository));
  }
}
