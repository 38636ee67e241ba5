/*
 * Supplies a GetAccountNumberUseCase by passing an AccountApi, a UserDao, a DefaultApiErrorHandler
 * and a DispatcherProvider to UseCaseModule.provideGetAccountNumberUseCase. get() fetches the four
 * from their providers on every call and throws NullPointerException if the module yields null.
 * create constructs the factory, and provideGetAccountNumberUseCase performs the same module call
 * and check for callers that already hold the dependencies. The dependency list matches the
 * GetAccountRewardsUseCase factory; only the module method called differs.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetAccountNumberUseCaseFactory implements Factory<GetAccountNumberUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * Dispatcher source, passed to the module last.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_ProvideGetAccountNumberUseCaseFactory(UseCaseModule module,
      Provider<AccountApi> accountApiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAccountNumberUseCase get() {
    // Providers are resolved left to right, API first, and nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.provideGetAccountNumberUseCase(accountApiProvider.get(), userDaoProvider.get(), errorHandlerProvider.get(), dispatcherProvider.get()));
  }

  public static UseCaseModule_ProvideGetAccountNumberUseCaseFactory create(UseCaseModule module,
      Provider<AccountApi> accountApiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_ProvideGetAccountNumberUseCaseFactory(module, accountApiProvider, userDaoProvider, errorHandlerProvider, dispatcherProvider);
  }

  /**
   * Direct form that skips the providers but keeps the null check.
   */
  public static GetAccountNumberUseCase provideGetAccountNumberUseCase(UseCaseModule instance,
      AccountApi accountApi, UserDao userDao, DefaultApiErrorHandler errorHandler,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountNumberUseCase(accountApi, userDao, errorHandler, dispatcherProvider));
  }
}
