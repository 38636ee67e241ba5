/*
 * Supplies an UpdateAccountAlertConfigUseCase on demand by pulling an AccountAlertRepository from
 * its provider and handing it to the AlertConfigDi module's provideUpdateAccountAlertConfigUseCase
 * method. get() resolves the repository at call time. The static provide method does the module
 * call and the null check, so callers that already hold a repository can skip the provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory implements Factory<UpdateAccountAlertConfigUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory(AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public UpdateAccountAlertConfigUseCase get() {
    // Nothing is cached here, so each call asks both the provider and the module again; whether
    // instances are shared depends on them.
    return provideUpdateAccountAlertConfigUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory create(
      AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static UpdateAccountAlertConfigUseCase provideUpdateAccountAlertConfigUseCase(
      AlertConfigDi module, AccountAlertRepository accountAlertRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches a caller of this factory.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateAccountAlertConfigUseCase(accountAlertRepository));
  }
}
