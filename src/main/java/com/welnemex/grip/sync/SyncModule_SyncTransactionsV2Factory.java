/*
 * Supplies a SyncTransactionsV2 to Dagger by calling the SyncModule's syncTransactionsV2 method.
 * The method receives the user local data source and two use cases, one for the enabled display
 * accounts and one for syncing accounts' transactions. The get() method resolves those three
 * Providers on each call and passes them to the static syncTransactionsV2, which calls the module
 * and rejects a null result.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.sync.usecase.SyncTransactionsV2;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.user.persistence.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing; two get() calls give two separate SyncTransactionsV2 objects, unless the module
 * method itself returns a shared one.
 */
public final class SyncModule_SyncTransactionsV2Factory implements Factory<SyncTransactionsV2> {
  private final SyncModule module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

  private final Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;

  public SyncModule_SyncTransactionsV2Factory(SyncModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.getEnabledDisplayAccountsUseCaseProvider = getEnabledDisplayAccountsUseCaseProvider;
    this.syncAccountsTransactionsUseCaseProvider = syncAccountsTransactionsUseCaseProvider;
  }

  @Override
  public SyncTransactionsV2 get() {
    // Resolves the three Providers in argument order before the module is called. An exception
    // from one skips the Providers after it.
    return syncTransactionsV2(module, userLocalDataSourceProvider.get(), getEnabledDisplayAccountsUseCaseProvider.get(), syncAccountsTransactionsUseCaseProvider.get());
  }

  public static SyncModule_SyncTransactionsV2Factory create(SyncModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider) {
    return new SyncModule_SyncTransactionsV2Factory(module, userLocalDataSourceProvider, getEnabledDisplayAccountsUseCaseProvider, syncAccountsTransactionsUseCaseProvider);
  }

  /**
   * Can be called without Providers by passing ready instances, in the same order as the module
   * method's parameters.
   */
  public static SyncTransactionsV2 syncTransactionsV2(SyncModule instance,
      UserLocalDataSource userLocalDataSource,
      GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase,
      SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase) {
    // Throws a NullPointerException if the module method returns null, instead of returning null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.syncTransactionsV2(userLocalDataSource, getEnabledDisplayAccountsUseCase, syncAccountsTransactionsUseCase));
  }
}
