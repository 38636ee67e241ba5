/*
 * Supplies an AddAccountViewModelFactory from AccountsModule, built from a
 * RequirePrimaryInstitutionUseCase and a DispatcherProvider. Each get() resolves both Providers
 * afresh and delegates to the static addAccountViewModelFactory, which calls the module and guards
 * against a null result.
 */
package com.welnemex.grip.account;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_AddAccountViewModelFactoryFactory implements Factory<AddAccountViewModelFactory> {
  private final AccountsModule module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountsModule_AddAccountViewModelFactoryFactory(AccountsModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddAccountViewModelFactory get() {
    // Both Providers are queried on every call, use case first; the returned factory is whatever
    // the module produces for that call, with no caching at this level.
    return addAccountViewModelFactory(module, requirePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountsModule_AddAccountViewModelFactoryFactory create(AccountsModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountsModule_AddAccountViewModelFactoryFactory(module, requirePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static AddAccountViewModelFactory addAccountViewModelFactory(AccountsModule instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module's addAccountViewModelFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.addAccountViewModelFactory(requirePrimaryInstitutionUseCase, dispatchers));
  }
}
