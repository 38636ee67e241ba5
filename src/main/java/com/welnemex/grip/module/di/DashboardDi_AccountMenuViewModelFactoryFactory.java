/*
 * Supplies an AccountMenuViewModelFactory by asking the DashboardDi module to build one from an
 * ObservingAccountListModelStateUseCase and a DispatcherProvider. The constructor or create only
 * stores the module and the two providers. Each get call pulls a value from each provider and
 * hands both to the static accountMenuViewModelFactory, which calls the module and rejects a null
 * result. Nothing is cached here, so whether instances are shared depends entirely on the
 * providers passed in.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_AccountMenuViewModelFactoryFactory implements Factory<AccountMenuViewModelFactory> {
  private final DashboardDi module;

  private final Provider<ObservingAccountListModelStateUseCase> observingAccountListModelStateUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_AccountMenuViewModelFactoryFactory(DashboardDi module,
      Provider<ObservingAccountListModelStateUseCase> observingAccountListModelStateUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observingAccountListModelStateUseCaseProvider = observingAccountListModelStateUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountMenuViewModelFactory get() {
    // Both providers are resolved on every call, left to right, before the module method runs; if
    // either get throws, the module is never reached.
    return accountMenuViewModelFactory(module, observingAccountListModelStateUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_AccountMenuViewModelFactoryFactory create(DashboardDi module,
      Provider<ObservingAccountListModelStateUseCase> observingAccountListModelStateUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_AccountMenuViewModelFactoryFactory(module, observingAccountListModelStateUseCaseProvider, dispatchersProvider);
  }

  public static AccountMenuViewModelFactory accountMenuViewModelFactory(DashboardDi instance,
      ObservingAccountListModelStateUseCase observingAccountListModelStateUseCase,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.accountMenuViewModelFactory(observingAccountListModelStateUseCase, dispatcherProvider));
  }
}
