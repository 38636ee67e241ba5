/*
 * Builds the V2 content view-state use case for Dagger. It takes the same account,
 * primary-institution and user-preference dependencies as the non-V2 content factory, but uses the
 * V2 paged-transactions use case, and passes them to
 * TransactionDi.observeTransactionListContentViewStateUseCaseV2. get() resolves each provider on
 * every call and routes through the static helper, which rejects a null result from the module. No
 * instance is cached here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCaseV2;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory implements Factory<ObserveTransactionListContentViewStateUseCaseV2> {
  private final TransactionDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  /**
   * Although its name has no V2 suffix, this provider yields
   * ObservePagedTransactionsByAccountUseCaseV2. The constructor, create and the helper all expect
   * that V2 type, so passing the non-V2 provider will not compile.
   */
  private final Provider<ObservePagedTransactionsByAccountUseCaseV2> observePagedTransactionsByAccountUseCaseProvider;

  /**
   * Stores the module and providers as given; nothing is resolved until get() is called.
   */
  public TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<ObservePagedTransactionsByAccountUseCaseV2> observePagedTransactionsByAccountUseCaseProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
    this.observePagedTransactionsByAccountUseCaseProvider = observePagedTransactionsByAccountUseCaseProvider;
  }

  @Override
  public ObserveTransactionListContentViewStateUseCaseV2 get() {
    // Every call resolves all four providers again, in argument order. Any reuse of dependencies
    // comes from the providers themselves, not from this method.
    return observeTransactionListContentViewStateUseCaseV2(module, observeAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userPreferencesLocalDataSourceProvider.get(), observePagedTransactionsByAccountUseCaseProvider.get());
  }

  public static TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory create(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<ObservePagedTransactionsByAccountUseCaseV2> observePagedTransactionsByAccountUseCaseProvider) {
    return new TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory(module, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, userPreferencesLocalDataSourceProvider, observePagedTransactionsByAccountUseCaseProvider);
  }

  /**
   * Static entry that takes dependencies already resolved, so a caller holding the objects can
   * build the use case without going through providers.
   */
  public static ObserveTransactionListContentViewStateUseCaseV2 observeTransactionListContentViewStateUseCaseV2(
      TransactionDi instance, ObserveAccountUseCase observeAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      UserPreferencesLocalDataSource userPreferencesLocalDataSource,
      ObservePagedTransactionsByAccountUseCaseV2 observePagedTransactionsByAccountUseCase) {
    // A null from the module method raises a NullPointerException here rather than being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionListContentViewStateUseCaseV2(observeAccountUseCase, observePrimaryInstitutionUseCase, userPreferencesLocalDataSource, observePagedTransactionsByAccountUseCase));
  }
}
