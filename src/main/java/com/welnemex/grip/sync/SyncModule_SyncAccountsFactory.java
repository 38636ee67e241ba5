/*
 * Provides a SyncAccounts by resolving seven dependencies and passing them to
 * SyncModule.syncAccounts: the sync API, user DAO, local account store, ETag repository, sync
 * timing coordinator, event bus and default API error handler. The providers are stored unresolved
 * at construction. Each get() asks all seven in order and hands the values to the static
 * syncAccounts helper. That helper calls the module and throws NullPointerException on a null
 * result, so the binding never yields null. Whether two get() calls share dependency instances is
 * decided by the providers' own scoping, not by this class.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncAccountsFactory implements Factory<SyncAccounts> {
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Stores references only; no provider is called until get().
   */
  public SyncModule_SyncAccountsFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.syncTimingCoordinatorProvider = syncTimingCoordinatorProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncAccounts get() {
    // Seven providers are queried per call, left to right; the bus is resolved after the timing
    // coordinator and before the error handler.
    return syncAccounts(module, apiProvider.get(), userDaoProvider.get(), accountLocalDataSourceProvider.get(), etagRepositoryProvider.get(), syncTimingCoordinatorProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncAccountsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncAccountsFactory(module, apiProvider, userDaoProvider, accountLocalDataSourceProvider, etagRepositoryProvider, syncTimingCoordinatorProvider, busProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Lets a caller build SyncAccounts from already-resolved values without any providers; the
   * module instance is the receiver of syncAccounts.
   */
  public static SyncAccounts syncAccounts(SyncModule instance, SyncApi api, UserDao userDao,
      AccountLocalDataSource accountLocalDataSource, EtagRepository etagRepository,
      SyncTimingCoordinator syncTimingCoordinator, GripBus bus,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncAccounts(api, userDao, accountLocalDataSource, etagRepository, syncTimingCoordinator, bus, defaultApiErrorHandler));
  }
}
