/*
 * Builds an UpdateAccountUseCase from the AccountDi module on demand. The constructor, or create,
 * stores the module and five providers. Each get() call resolves every provider and passes the
 * results to the static updateAccountUseCase helper, which calls the module's method and rejects a
 * null result. Nothing is cached here, so every get() returns whatever the module method returns
 * on that call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_UpdateAccountUseCaseFactory implements Factory<UpdateAccountUseCase> {
  /**
   * Module instance whose updateAccountUseCase method does the actual construction; it is held by
   * reference, not created here.
   */
  private final AccountDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_UpdateAccountUseCaseFactory(AccountDi module,
      Provider<UserDao> userDaoProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.accountApiProvider = accountApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateAccountUseCase get() {
    // Arguments are evaluated left to right, so the providers are resolved in parameter order; if
    // any of them throws, the later ones are not resolved and the module method is never called.
    return updateAccountUseCase(module, userDaoProvider.get(), accountLocalDataSourceProvider.get(), accountApiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_UpdateAccountUseCaseFactory create(AccountDi module,
      Provider<UserDao> userDaoProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_UpdateAccountUseCaseFactory(module, userDaoProvider, accountLocalDataSourceProvider, accountApiProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static UpdateAccountUseCase updateAccountUseCase(AccountDi instance, UserDao userDao,
      AccountLocalDataSource accountLocalDataSource, AccountApi accountApi,
      DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.updateAccountUseCase(userDao, accountLocalDataSource, accountApi, errorHandler, dispatchers));
  }
}
