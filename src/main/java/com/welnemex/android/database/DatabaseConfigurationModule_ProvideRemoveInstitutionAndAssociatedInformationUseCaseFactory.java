/*
 * Produces RemoveInstitutionAndAssociatedInformationUseCase for Dagger from four persistence
 * dependencies: the institution, account and tag local data sources and the transaction DAO. These
 * are passed to the module's matching provide method. The factory keeps only the module and the
 * four providers. Each get call resolves every provider again, in constructor order, and the
 * static provide method rejects a null result from the module.
 */
package com.welnemex.android.database;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory implements Factory<RemoveInstitutionAndAssociatedInformationUseCase> {
  /**
   * Module whose provideRemoveInstitutionAndAssociatedInformationUseCase builds the use case. If
   * this reference is null, get fails with NullPointerException at the module call, after all four
   * providers have already been resolved, because Java evaluates arguments before the null check
   * on the receiver.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * The only DAO among the four inputs; the other three are local data sources.
   */
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  public DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory(
      DatabaseConfigurationModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
  }

  @Override
  public RemoveInstitutionAndAssociatedInformationUseCase get() {
    // Arguments follow the module method's order: institution, account, transaction, tag. They are
    // resolved left to right in that order each time get runs, and this class caches nothing.
    return provideRemoveInstitutionAndAssociatedInformationUseCase(module, institutionLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), transactionDaoProvider.get(), tagLocalDataSourceProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory create(
      DatabaseConfigurationModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    // Equivalent to calling the constructor; the references are stored as given, with no null
    // checks.
    return new DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory(module, institutionLocalDataSourceProvider, accountLocalDataSourceProvider, transactionDaoProvider, tagLocalDataSourceProvider);
  }

  public static RemoveInstitutionAndAssociatedInformationUseCase provideRemoveInstitutionAndAssociatedInformationUseCase(
      DatabaseConfigurationModule module,
      InstitutionLocalDataSource institutionLocalDataSource,
      AccountLocalDataSource accountLocalDataSource, TransactionDao transactionDao,
      TagLocalDataSource tagLocalDataSource) {
    // Rejects a null use case from the module with NullPointerException, so callers that receive
    // the use case from this factory never get null.
    return Preconditions.checkNotNullFromProvides(module.provideRemoveInstitutionAndAssociatedInformationUseCase(institutionLocalDataSource, accountLocalDataSource, transactionDao, tagLocalDataSource));
  }
}
