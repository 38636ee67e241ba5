/*
 * Supplies an AccountListReorderUseCase to the Dagger graph by passing five dependencies (the
 * UserDao, AccountApi, AccountLocalDataSource, DispatcherProvider and DefaultApiErrorHandler) to
 * the AccountDi module's provider method. The factory holds the module and one provider per
 * dependency. get resolves them and hands the instances to the static accountListReorderUseCase
 * method, which delegates to the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountListReorderUseCaseFactory implements Factory<AccountListReorderUseCase> {
  private final AccountDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * Stores the references without calling or null-checking any provider.
   */
  public AccountDi_AccountListReorderUseCaseFactory(AccountDi module,
      Provider<UserDao> userDaoProvider, Provider<AccountApi> accountApiProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.accountApiProvider = accountApiProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountListReorderUseCase get() {
    // Resolves the five providers left to right on every call and invokes the module each time.
    // This class keeps no instance between calls.
    return accountListReorderUseCase(module, userDaoProvider.get(), accountApiProvider.get(), accountLocalDataSourceProvider.get(), dispatcherProvider.get(), errorHandlerProvider.get());
  }

  public static AccountDi_AccountListReorderUseCaseFactory create(AccountDi module,
      Provider<UserDao> userDaoProvider, Provider<AccountApi> accountApiProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new AccountDi_AccountListReorderUseCaseFactory(module, userDaoProvider, accountApiProvider, accountLocalDataSourceProvider, dispatcherProvider, errorHandlerProvider);
  }

  public static AccountListReorderUseCase accountListReorderUseCase(AccountDi instance,
      UserDao userDao, AccountApi accountApi, AccountLocalDataSource accountLocalDs,
      DispatcherProvider dispatcher, DefaultApiErrorHandler errorHandler) {
    // The parameter accountLocalDs receives the AccountLocalDataSource instance.
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so
    // callers of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.accountListReorderUseCase(userDao, accountApi, accountLocalDs, dispatcher, errorHandler));
  }
}
