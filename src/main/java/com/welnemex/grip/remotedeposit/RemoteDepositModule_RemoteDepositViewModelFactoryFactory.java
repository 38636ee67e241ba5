/*
 * Supplies a RemoteDepositViewModel.Factory to Dagger by delegating to
 * RemoteDepositModule.remoteDepositViewModelFactory. The constructor or create() stores the module
 * and three providers. get() pulls one value from each provider and passes them, with the module,
 * to the static helper. That helper rejects a null result.
 */
package com.welnemex.grip.remotedeposit;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.deposit.usecase.RemoteDepositService;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteDepositModule_RemoteDepositViewModelFactoryFactory implements Factory<RemoteDepositViewModel.Factory> {
  private final RemoteDepositModule module;

  private final Provider<RemoteDepositService> remoteDepositServiceProvider;

  private final Provider<ObserveAccountsUseCase> accountsUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public RemoteDepositModule_RemoteDepositViewModelFactoryFactory(
      RemoteDepositModule module,
      Provider<RemoteDepositService> remoteDepositServiceProvider,
      Provider<ObserveAccountsUseCase> accountsUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.remoteDepositServiceProvider = remoteDepositServiceProvider;
    this.accountsUseCaseProvider = accountsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RemoteDepositViewModel.Factory get() {
    // Each call asks all three providers again and calls the module method again. Nothing is
    // cached in this class, so whether instances are reused depends on how the providers are
    // scoped.
    return remoteDepositViewModelFactory(module, remoteDepositServiceProvider.get(), accountsUseCaseProvider.get(), schedulersProvider.get());
  }

  public static RemoteDepositModule_RemoteDepositViewModelFactoryFactory create(
      RemoteDepositModule module,
      Provider<RemoteDepositService> remoteDepositServiceProvider,
      Provider<ObserveAccountsUseCase> accountsUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new RemoteDepositModule_RemoteDepositViewModelFactoryFactory(module, remoteDepositServiceProvider, accountsUseCaseProvider, schedulersProvider);
  }

  /**
   * Being static, this can be called with dependencies already in hand and no providers.
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static RemoteDepositViewModel.Factory remoteDepositViewModelFactory(
      RemoteDepositModule instance, RemoteDepositService remoteDepositService,
      ObserveAccountsUseCase accountsUseCase, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.remoteDepositViewModelFactory(remoteDepositService, accountsUseCase, schedulers));
  }
}
