/*
 * Supplies SyncMoreTransactionsUseCase to Dagger by resolving a TransactionDao, a
 * UserLocalDataSource, a TransactionNetworkService and a TransactionSyncModel and passing them to
 * TransactionDi.syncMoreTransactionsUseCase. The inputs match the accounts-sync factory, but the
 * DAO comes first to follow this module method's signature. get() runs through the static helper,
 * which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.user.persistence.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_SyncMoreTransactionsUseCaseFactory implements Factory<SyncMoreTransactionsUseCase> {
  private final TransactionDi module;

  /**
   * The DAO provider is declared first to mirror the module method's parameter list.
   */
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<TransactionSyncModel> transactionSyncModelProvider;

  /**
   * Stores references only; the providers are first called from get().
   */
  public TransactionDi_SyncMoreTransactionsUseCaseFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.transactionSyncModelProvider = transactionSyncModelProvider;
  }

  @Override
  public SyncMoreTransactionsUseCase get() {
    // Each call resolves the providers again, in the order DAO, user source, network service, sync
    // model, then asks the module for the use case.
    return syncMoreTransactionsUseCase(module, transactionDaoProvider.get(), userLocalDataSourceProvider.get(), transactionNetworkServiceProvider.get(), transactionSyncModelProvider.get());
  }

  public static TransactionDi_SyncMoreTransactionsUseCaseFactory create(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    return new TransactionDi_SyncMoreTransactionsUseCaseFactory(module, transactionDaoProvider, userLocalDataSourceProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
  }

  /**
   * Takes resolved dependencies directly. The argument order follows
   * TransactionDi.syncMoreTransactionsUseCase, not the accounts-sync variant.
   */
  public static SyncMoreTransactionsUseCase syncMoreTransactionsUseCase(TransactionDi instance,
      TransactionDao transactionDao, UserLocalDataSource userLocalDataSource,
      TransactionNetworkService transactionNetworkService,
      TransactionSyncModel transactionSyncModel) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncMoreTransactionsUseCase(transactionDao, userLocalDataSource, transactionNetworkService, transactionSyncModel));
  }
}
