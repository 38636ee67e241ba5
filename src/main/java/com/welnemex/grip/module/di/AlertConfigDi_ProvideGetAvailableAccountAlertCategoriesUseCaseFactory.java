/*
 * Supplies a GetAvailableAccountAlertCategoriesUseCase from an AccountAlertRepository via the
 * module. The resulting use case is one of the eleven inputs to the alert-config fragment factory
 * above.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory implements Factory<GetAvailableAccountAlertCategoriesUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory(
      AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAvailableAccountAlertCategoriesUseCase get() {
    // Resolves the AccountAlertRepository lazily here, not at construction, then delegates to the
    // static provide method with the stored module.
    return provideGetAvailableAccountAlertCategoriesUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory create(
      AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAvailableAccountAlertCategoriesUseCase provideGetAvailableAccountAlertCategoriesUseCase(
      AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module's provide method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAvailableAccountAlertCategoriesUseCase(accountAlertRepository));
  }
}
