/*
 * Supplies a RenameAccountViewModel.Factory by resolving four dependencies, among them the
 * GripApplication and an AppEventManager, and passing them to
 * AccountsModule.accountRenameViewModelFactory. get() pulls each Provider once per call and
 * delegates to the static accountRenameViewModelFactory, which can also be called directly with
 * resolved values.
 */
package com.welnemex.grip.account;

import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_AccountRenameViewModelFactoryFactory implements Factory<RenameAccountViewModel.Factory> {
  private final AccountsModule module;

  private final Provider<RenameAccountUseCase> renameAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  public AccountsModule_AccountRenameViewModelFactoryFactory(AccountsModule module,
      Provider<RenameAccountUseCase> renameAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider,
      Provider<AppEventManager> appEventManagerProvider) {
    this.module = module;
    this.renameAccountUseCaseProvider = renameAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
    this.appEventManagerProvider = appEventManagerProvider;
  }

  @Override
  public RenameAccountViewModel.Factory get() {
    // Resolution order is use case, dispatchers, application, then event manager; a Provider that
    // throws stops the call before the module is invoked, and no value is kept between calls.
    return accountRenameViewModelFactory(module, renameAccountUseCaseProvider.get(),
        dispatchersProvider.get(), applicationProvider.get(), appEventManagerProvider.get());
  }

  public static AccountsModule_AccountRenameViewModelFactoryFactory create(
      AccountsModule module, Provider<RenameAccountUseCase> renameAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider,
      Provider<AppEventManager> appEventManagerProvider) {
    // Plain pass-through to the constructor; keep both parameter lists in the same order.
    return new AccountsModule_AccountRenameViewModelFactoryFactory(module, renameAccountUseCaseProvider, dispatchersProvider, applicationProvider, appEventManagerProvider);
  }

  public static RenameAccountViewModel.Factory accountRenameViewModelFactory(
      AccountsModule instance, RenameAccountUseCase renameAccountUseCase,
      DispatcherProvider dispatchers, GripApplication application,
      AppEventManager appEventManager) {
    // A null return from the module method raises a NullPointerException here instead of handing
    // null to whatever requested the factory.
    return Preconditions.checkNotNullFromProvides(instance.accountRenameViewModelFactory(renameAccountUseCase, dispatchers, application, appEventManager));
  }
}
