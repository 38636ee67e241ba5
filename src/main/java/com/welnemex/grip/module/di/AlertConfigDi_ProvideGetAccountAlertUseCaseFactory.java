/*
 * Supplies a GetAccountAlertUseCase built by the module from an AccountAlertRepository. It holds
 * only the module and one repository provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAccountAlertUseCaseFactory implements Factory<GetAccountAlertUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAccountAlertUseCaseFactory(AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAccountAlertUseCase get() {
    // Asks the repository provider for an instance on every call. Sharing across calls depends on
    // that provider's binding.
    return provideGetAccountAlertUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAccountAlertUseCaseFactory create(AlertConfigDi module,
      Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAccountAlertUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAccountAlertUseCase provideGetAccountAlertUseCase(AlertConfigDi instance,
      AccountAlertRepository accountAlertRepository) {
    // Delegates to the module and turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountAlertUseCase(accountAlertRepository));
  }
}
