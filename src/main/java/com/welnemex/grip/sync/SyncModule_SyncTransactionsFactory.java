/*
 * Supplies a SyncTransactions to Dagger by calling the SyncModule's syncTransactions method. The
 * method receives the sync API, the transaction and user DAOs, the updated-since source, the ETag
 * repository and the default API error handler. The get() method resolves each Provider and passes
 * the values on through the static syncTransactions. That method calls the module and rejects a
 * null result.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no instance, so every get() builds a new SyncTransactions. Any sharing comes from the
 * Providers or from whoever holds this factory.
 */
public final class SyncModule_SyncTransactionsFactory implements Factory<SyncTransactions> {
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Stores the Providers without calling them; no dependency is created until get().
   */
  public SyncModule_SyncTransactionsFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<TransactionDao> transactionDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.updatedSinceLocalDataSourceProvider = updatedSinceLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncTransactions get() {
    // The Providers are called left to right, starting with apiProvider. If one throws, the ones
    // after it are skipped and the module method is not called.
    return syncTransactions(module, apiProvider.get(), transactionDaoProvider.get(), userDaoProvider.get(), updatedSinceLocalDataSourceProvider.get(), etagRepositoryProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static SyncModule_SyncTransactionsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncTransactionsFactory(module, apiProvider, transactionDaoProvider, userDaoProvider, updatedSinceLocalDataSourceProvider, etagRepositoryProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Lets a caller pass finished instances directly. The arguments must follow the module method's
   * parameter order, since binding is by position.
   */
  public static SyncTransactions syncTransactions(SyncModule instance, SyncApi api,
      TransactionDao transactionDao, UserDao userDao,
      UpdatedSinceLocalDataSource updatedSinceLocalDataSource, EtagRepository eTagRepository,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // Throws a NullPointerException if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.syncTransactions(api, transactionDao, userDao, updatedSinceLocalDataSource, eTagRepository, defaultApiErrorHandler));
  }
}
