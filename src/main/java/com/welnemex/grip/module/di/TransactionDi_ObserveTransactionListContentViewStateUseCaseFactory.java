/*
 * Builds ObserveTransactionListContentViewStateUseCase for Dagger. It takes an account use case, a
 * primary-institution use case, user preferences and a paged-transactions use case from their
 * providers and hands them to TransactionDi.observeTransactionListContentViewStateUseCase. Control
 * runs from get() through the static helper to the module method, and the helper checks the result
 * for null before returning it. The factory caches no instance, so whether callers share one use
 * case depends on how this factory is wrapped and on what the module method returns.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory implements Factory<ObserveTransactionListContentViewStateUseCase> {
  /**
   * The module whose provides method does the actual construction. It is stored as given with no
   * null check here, so a null module only fails when get() runs.
   */
  private final TransactionDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  /**
   * Supplies the paged-transactions dependency. Like the other providers, it is asked once per
   * get() call.
   */
  private final Provider<ObservePagedTransactionsByAccountUseCase> observePagedTransactionsByAccountUseCaseProvider;

  public TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<ObservePagedTransactionsByAccountUseCase> observePagedTransactionsByAccountUseCaseProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
    this.observePagedTransactionsByAccountUseCaseProvider = observePagedTransactionsByAccountUseCaseProvider;
  }

  @Override
  public ObserveTransactionListContentViewStateUseCase get() {
    // Java evaluates arguments left to right, so the four providers are asked in declaration
    // order, each one on every call, before the module method runs.
    return observeTransactionListContentViewStateUseCase(module, observeAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userPreferencesLocalDataSourceProvider.get(), observePagedTransactionsByAccountUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, and like the constructor it does no validation.
   */
  public static TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory create(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<ObservePagedTransactionsByAccountUseCase> observePagedTransactionsByAccountUseCaseProvider) {
    return new TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory(module, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, userPreferencesLocalDataSourceProvider, observePagedTransactionsByAccountUseCaseProvider);
  }

  public static ObserveTransactionListContentViewStateUseCase observeTransactionListContentViewStateUseCase(
      TransactionDi instance, ObserveAccountUseCase observeAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      UserPreferencesLocalDataSource userPreferencesLocalDataSource,
      ObservePagedTransactionsByAccountUseCase observePagedTransactionsByAccountUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionListContentViewStateUseCase(observeAccountUseCase, observePrimaryInstitutionUseCase, userPreferencesLocalDataSource, observePagedTransactionsByAccountUseCase));
  }
}
