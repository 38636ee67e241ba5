/*
 * Supplies SyncAccountsTransactionsUseCase to Dagger. It resolves a UserLocalDataSource, a
 * TransactionDao, a TransactionNetworkService and a TransactionSyncModel and hands them to
 * TransactionDi.syncAccountsTransactionsUseCase. get() routes through the static helper, which
 * null-checks the module's result. Its inputs are the same four types as the
 * SyncMoreTransactionsUseCase factory, but here the user data source comes first.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.user.persistence.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_SyncAccountsTransactionsUseCaseFactory implements Factory<SyncAccountsTransactionsUseCase> {
  private final TransactionDi module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<TransactionSyncModel> transactionSyncModelProvider;

  /**
   * The parameter order is user source, DAO, network service, sync model, and it must line up with
   * create and the helper. The four types are distinct, so a mix-up fails to compile.
   */
  public TransactionDi_SyncAccountsTransactionsUseCaseFactory(TransactionDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.transactionSyncModelProvider = transactionSyncModelProvider;
  }

  @Override
  public SyncAccountsTransactionsUseCase get() {
    // Providers are queried on every call, left to right, and nothing is cached in this factory.
    return syncAccountsTransactionsUseCase(module, userLocalDataSourceProvider.get(), transactionDaoProvider.get(), transactionNetworkServiceProvider.get(), transactionSyncModelProvider.get());
  }

  public static TransactionDi_SyncAccountsTransactionsUseCaseFactory create(TransactionDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    return new TransactionDi_SyncAccountsTransactionsUseCaseFactory(module, userLocalDataSourceProvider, transactionDaoProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies.
   */
  public static SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase(
      TransactionDi instance, UserLocalDataSource userLocalDataSource,
      TransactionDao transactionDao, TransactionNetworkService transactionNetworkService,
      TransactionSyncModel transactionSyncModel) {
    // A NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.syncAccountsTransactionsUseCase(userLocalDataSource, transactionDao, transactionNetworkService, transactionSyncModel));
  }
}
