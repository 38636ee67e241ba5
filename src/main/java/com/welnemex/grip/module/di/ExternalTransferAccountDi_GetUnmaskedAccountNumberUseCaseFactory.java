/*
 * Supplies GetUnmaskedAccountNumberUseCase from the ExternalTransferAccountDi module, which
 * receives a user DAO, the external transfer accounts API, the default API error handler and a
 * dispatcher provider. The factory stores the module and one Provider for each of these four
 * inputs. It resolves all four on every get() call, in parameter order, and forwards them to the
 * static builder. The builder calls the module and turns a null result into a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory implements Factory<GetUnmaskedAccountNumberUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Despite the name, this holds a Provider of DispatcherProvider; its get() yields the
   * DispatcherProvider instance passed on as the dispatcher argument.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory(
      ExternalTransferAccountDi module, Provider<UserDao> userDaoProvider,
      Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.externalTransferAccountsApiProvider = externalTransferAccountsApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUnmaskedAccountNumberUseCase get() {
    // Arguments follow the static builder's signature: module, DAO, API, error handler,
    // dispatcher. The four providers yield distinct types, so passing two of them in swapped
    // positions fails to compile.
    return getUnmaskedAccountNumberUseCase(module, userDaoProvider.get(), externalTransferAccountsApiProvider.get(), defaultApiErrorHandlerProvider.get(), dispatcherProvider.get());
  }

  public static ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory create(
      ExternalTransferAccountDi module, Provider<UserDao> userDaoProvider,
      Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory(module, userDaoProvider, externalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, dispatcherProvider);
  }

  public static GetUnmaskedAccountNumberUseCase getUnmaskedAccountNumberUseCase(
      ExternalTransferAccountDi instance, UserDao userDao,
      ExternalTransferAccountsApi externalTransferAccountsApi,
      DefaultApiErrorHandler defaultApiErrorHandler, DispatcherProvider dispatcher) {
    // The inputs are passed through unchanged and only the returned use case is checked for null.
    return Preconditions.checkNotNullFromProvides(instance.getUnmaskedAccountNumberUseCase(userDao, externalTransferAccountsApi, defaultApiErrorHandler, dispatcher));
  }
}
