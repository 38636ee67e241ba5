/*
 * Builds CreateRdcAccountsUseCase objects from a DepositAccountApi, a DefaultApiErrorHandler, a
 * UserDao and a DispatcherProvider by calling UseCaseModule's createRdcAccountsUseCase method. The
 * four Providers are held unresolved until get(), which reads each one once per call. get() hands
 * the values to the static helper for the module call and the null check. Nothing is cached
 * between calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CreateRdcAccountsUseCaseFactory implements Factory<CreateRdcAccountsUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the DepositAccountApi, the first argument of the module method.
   */
  private final Provider<DepositAccountApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_CreateRdcAccountsUseCaseFactory(UseCaseModule module,
      Provider<DepositAccountApi> apiProvider,
      Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateRdcAccountsUseCase get() {
    // Resolution order is api, error handler, DAO, dispatcher. It mirrors the module method's
    // parameter order, the same order the member-transfer factory uses.
    return createRdcAccountsUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), userDaoProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_CreateRdcAccountsUseCaseFactory create(UseCaseModule module,
      Provider<DepositAccountApi> apiProvider,
      Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Static counterpart of the constructor; it keeps the five references unchanged.
    return new UseCaseModule_CreateRdcAccountsUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, userDaoProvider, dispatcherProvider);
  }

  public static CreateRdcAccountsUseCase createRdcAccountsUseCase(UseCaseModule instance,
      DepositAccountApi api, DefaultApiErrorHandler apiErrorHandler, UserDao userDao,
      DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module method returns null; otherwise it returns that
    // object.
    return Preconditions.checkNotNullFromProvides(instance.createRdcAccountsUseCase(api, apiErrorHandler, userDao, dispatcherProvider));
  }
}
