/*
 * Supplies the ObservingAccountListModelStateUseCase type to the Dagger graph through the
 * AccountDi module's accountListUseCase method, so the bound type and the method name differ. It
 * holds the module plus providers for the accounts observer, the primary-institution observer and
 * the SyncStatusModel. get resolves the three and routes them through the static
 * accountListUseCase method, which delegates to the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountListUseCaseFactory implements Factory<ObservingAccountListModelStateUseCase> {
  private final AccountDi module;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * Only stores the references; the providers are first called in get.
   */
  public AccountDi_AccountListUseCaseFactory(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObservingAccountListModelStateUseCase get() {
    // The three providers are resolved in argument order on each call, and the module is asked
    // anew. Nothing is cached here.
    return accountListUseCase(module, observeAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static AccountDi_AccountListUseCaseFactory create(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new AccountDi_AccountListUseCaseFactory(module, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
  }

  public static ObservingAccountListModelStateUseCase accountListUseCase(AccountDi instance,
      ObserveAccountsUseCase observeAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncStatusModel syncStatusModel) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.accountListUseCase(observeAccountsUseCase, observePrimaryInstitutionUseCase, syncStatusModel));
  }
}
