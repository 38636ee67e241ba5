/*
 * Supplies a SyncUserPreferencesUseCase to the dependency graph by delegating to
 * UseCaseModule.syncUserPreferencesUseCase. The constructor stores the module and six Providers.
 * Each get() call resolves every Provider once, in field order, and hands the results to the
 * static helper, which invokes the module method and rejects a null result. The factory keeps no
 * instance of its own, so how often a new use case is built depends on the module method and on
 * whatever wraps this factory.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncUserPreferencesUseCaseFactory implements Factory<SyncUserPreferencesUseCase> {
  private final UseCaseModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<GripBus> busProvider;

  public UseCaseModule_SyncUserPreferencesUseCaseFactory(UseCaseModule module,
      Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<GripBus> busProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SyncUserPreferencesUseCase get() {
    // Provider values are fetched left to right, so apiProvider resolves before busProvider. The
    // arguments must follow the module method's parameter order; since every type here is
    // distinct, a swapped pair would not compile.
    return syncUserPreferencesUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userDaoProvider.get(), userPreferencesLocalDataSourceProvider.get(), etagRepositoryProvider.get(), busProvider.get());
  }

  public static UseCaseModule_SyncUserPreferencesUseCaseFactory create(UseCaseModule module,
      Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<GripBus> busProvider) {
    // This static entry point only wraps the given module and Providers, and nothing is resolved
    // until get() is called.
    return new UseCaseModule_SyncUserPreferencesUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, userDaoProvider, userPreferencesLocalDataSourceProvider, etagRepositoryProvider, busProvider);
  }

  public static SyncUserPreferencesUseCase syncUserPreferencesUseCase(UseCaseModule instance,
      UserApi api, DefaultApiErrorHandler defaultApiErrorHandler, UserDao userDao,
      UserPreferencesLocalDataSource userPreferencesLocalDataSource,
      EtagRepository etagRepository, GripBus bus) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.syncUserPreferencesUseCase(api, defaultApiErrorHandler, userDao, userPreferencesLocalDataSource, etagRepository, bus));
  }
}
