/*
 * Supplies GetAllAlertsForAccountUseCase instances by delegating to AccountDi. The constructor and
 * create only store the module and four providers, so nothing is built until get() asks each
 * provider for a value and hands all four to the static helper. The helper calls the module method
 * and passes its result through Dagger's non-null check. Nothing is cached here, so whether calls
 * share an instance is decided by the module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAllAlertsForAccountUseCaseFactory implements Factory<GetAllAlertsForAccountUseCase> {
  private final AccountDi module;

  private final Provider<AlertApi> alertApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_GetAllAlertsForAccountUseCaseFactory(AccountDi module,
      Provider<AlertApi> alertApiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.alertApiProvider = alertApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetAllAlertsForAccountUseCase get() {
    // Java evaluates arguments left to right, so the alert API, user DAO, error handler and
    // dispatchers are fetched in that order on every call.
    return getAllAlertsForAccountUseCase(module, alertApiProvider.get(), userDaoProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_GetAllAlertsForAccountUseCaseFactory create(AccountDi module,
      Provider<AlertApi> alertApiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_GetAllAlertsForAccountUseCaseFactory(module, alertApiProvider, userDaoProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase(AccountDi instance,
      AlertApi alertApi, UserDao userDao, DefaultApiErrorHandler errorHandler,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // here, so the null never reaches the injected class.
    return Preconditions.checkNotNullFromProvides(instance.getAllAlertsForAccountUseCase(alertApi, userDao, errorHandler, dispatchers));
  }
}
