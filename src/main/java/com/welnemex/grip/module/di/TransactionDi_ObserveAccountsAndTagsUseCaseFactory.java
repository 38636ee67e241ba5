/*
 * Assembles an ObserveAccountsAndTagsUseCase from three collaborators: the use case that observes
 * enabled display accounts, the tag local data source and the institution local data source. The
 * TransactionDi module does the construction. This class only holds one provider per collaborator,
 * resolves all three when get() is called, and checks that the module returned something non-null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveAccountsAndTagsUseCaseFactory implements Factory<ObserveAccountsAndTagsUseCase> {
  private final TransactionDi module;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  /**
   * The module reference is kept as given. A null module is only detected when get() calls into it
   * and throws NullPointerException.
   */
  public TransactionDi_ObserveAccountsAndTagsUseCaseFactory(TransactionDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountsAndTagsUseCase get() {
    // The three providers are resolved in parameter order (accounts use case, then tags, then
    // institutions) before the module method runs. A failure in an earlier one skips the rest.
    return observeAccountsAndTagsUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), tagLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get());
  }

  public static TransactionDi_ObserveAccountsAndTagsUseCaseFactory create(TransactionDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new TransactionDi_ObserveAccountsAndTagsUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, tagLocalDataSourceProvider, institutionLocalDataSourceProvider);
  }

  public static ObserveAccountsAndTagsUseCase observeAccountsAndTagsUseCase(TransactionDi instance,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      TagLocalDataSource tagLocalDataSource,
      InstitutionLocalDataSource institutionLocalDataSource) {
    // Can be used without a factory instance when the caller already holds all three
    // collaborators. A null result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountsAndTagsUseCase(observeEnabledDisplayAccountsUseCase, tagLocalDataSource, institutionLocalDataSource));
  }
}
