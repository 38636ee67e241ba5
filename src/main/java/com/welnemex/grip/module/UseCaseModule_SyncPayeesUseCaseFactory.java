/*
 * Creates SyncPayeesUseCase instances by resolving a PayeeApiService, a PayeeLocalDataSource and a
 * UserDao from Providers in get(). It passes them through the static syncPayeesUseCase to
 * UseCaseModule, which must not return null. It is the one factory among these that takes no
 * DefaultApiErrorHandler.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncPayeesUseCaseFactory implements Factory<SyncPayeesUseCase> {
  private final UseCaseModule module;

  private final Provider<PayeeApiService> apiProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UseCaseModule_SyncPayeesUseCaseFactory(UseCaseModule module,
      Provider<PayeeApiService> apiProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SyncPayeesUseCase get() {
    // Reads the three providers on every call, in the module's parameter order: api, local source,
    // user DAO.
    return syncPayeesUseCase(module, apiProvider.get(), payeeLocalDataSourceProvider.get(), userDaoProvider.get());
  }

  /**
   * Same inputs as the constructor, in the same order.
   */
  public static UseCaseModule_SyncPayeesUseCaseFactory create(UseCaseModule module,
      Provider<PayeeApiService> apiProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UseCaseModule_SyncPayeesUseCaseFactory(module, apiProvider, payeeLocalDataSourceProvider, userDaoProvider);
  }

  /**
   * Accepts resolved values directly. A null from the module triggers NullPointerException via
   * checkNotNullFromProvides.
   */
  public static SyncPayeesUseCase syncPayeesUseCase(UseCaseModule instance, PayeeApiService api,
      PayeeLocalDataSource payeeLocalDataSource, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.syncPayeesUseCase(api, payeeLocalDataSource, userDao));
  }
}
