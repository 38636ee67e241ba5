/*
 * Supplies a GetAccountRewardsUseCase by handing an AccountApi, a UserDao, a
 * DefaultApiErrorHandler and a DispatcherProvider to
 * UseCaseModule.provideGetAccountRewardsUseCase. Each get() pulls the four from their providers,
 * calls the module and rejects a null result with NullPointerException. The static create method
 * builds the factory, and the static provideGetAccountRewardsUseCase method does the module call
 * directly. Apart from the module method it calls, it takes the same inputs in the same order as
 * the GetAccountNumberUseCase factory.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetAccountRewardsUseCaseFactory implements Factory<GetAccountRewardsUseCase> {
  private final UseCaseModule module;

  /**
   * Account API, passed first to the module method.
   */
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_ProvideGetAccountRewardsUseCaseFactory(UseCaseModule module,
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
  public GetAccountRewardsUseCase get() {
    // All four providers are asked again on each call. The module decides which object comes back,
    // and a null is refused.
    return Preconditions.checkNotNullFromProvides(module.provideGetAccountRewardsUseCase(accountApiProvider.get(), userDaoProvider.get(), errorHandlerProvider.get(), dispatcherProvider.get()));
  }

  public static UseCaseModule_ProvideGetAccountRewardsUseCaseFactory create(UseCaseModule module,
      Provider<AccountApi> accountApiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_ProvideGetAccountRewardsUseCaseFactory(module, accountApiProvider, userDaoProvider, errorHandlerProvider, dispatcherProvider);
  }

  /**
   * Lets a caller holding the four dependencies build the use case without a factory instance.
   */
  public static GetAccountRewardsUseCase provideGetAccountRewardsUseCase(UseCaseModule instance,
      AccountApi accountApi, UserDao userDao, DefaultApiErrorHandler errorHandler,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountRewardsUseCase(accountApi, userDao, errorHandler, dispatcherProvider));
  }
}
