/*
 * Builds an ObserveTransactionDetailsStateUseCase from six inputs, the most of any factory here:
 * the TransactionDao, the account local data source, the primary-institution observing use case,
 * the conversations abilities DAO, the TransactionService and a SchedulerProvider. The
 * TransactionDi module does the construction. This factory keeps one provider per input and
 * resolves all six on each get(). It passes them in the same order to the static helper, which
 * makes sure the module never hands back null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.transaction.usecase.TransactionService;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionDetailsStateUseCaseFactory implements Factory<ObserveTransactionDetailsStateUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * The six providers are stored unchecked. A null one is only noticed when get() dereferences it
   * and throws NullPointerException.
   */
  public TransactionDi_ObserveTransactionDetailsStateUseCaseFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.conversationsAbilitiesDaoProvider = conversationsAbilitiesDaoProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveTransactionDetailsStateUseCase get() {
    // Providers are resolved left to right, from the DAO through to the schedulers, before the
    // module method runs. If one throws, the ones after it are never resolved and no use case is
    // built. Every call repeats this work, because the factory caches nothing.
    return observeTransactionDetailsStateUseCase(module, transactionDaoProvider.get(), accountLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), conversationsAbilitiesDaoProvider.get(), transactionServiceProvider.get(), schedulersProvider.get());
  }

  public static TransactionDi_ObserveTransactionDetailsStateUseCaseFactory create(
      TransactionDi module, Provider<TransactionDao> transactionDaoProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    // Only forwards its arguments to the constructor, so it has the same lack of null checks.
    return new TransactionDi_ObserveTransactionDetailsStateUseCaseFactory(module, transactionDaoProvider, accountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, conversationsAbilitiesDaoProvider, transactionServiceProvider, schedulersProvider);
  }

  public static ObserveTransactionDetailsStateUseCase observeTransactionDetailsStateUseCase(
      TransactionDi instance, TransactionDao transactionDao,
      AccountLocalDataSource accountLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ConversationsAbilitiesDao conversationsAbilitiesDao,
      TransactionService transactionService, SchedulerProvider schedulers) {
    // Callers that already hold all six inputs can use this directly. A null return from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionDetailsStateUseCase(transactionDao, accountLocalDataSource, observePrimaryInstitutionUseCase, conversationsAbilitiesDao, transactionService, schedulers));
  }
}
