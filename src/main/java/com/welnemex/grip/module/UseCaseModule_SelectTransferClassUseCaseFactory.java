/*
 * Creates a SelectTransferClassUseCase from an AggTransferApi, a UserDao, a DefaultApiErrorHandler
 * and a DispatcherProvider. The constructor and create() only keep the Providers, and get()
 * resolves them and delegates to the static selectTransferClassUseCase. That method calls
 * UseCaseModule.selectTransferClassUseCase and null-checks the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SelectTransferClassUseCaseFactory implements Factory<SelectTransferClassUseCase> {
  private final UseCaseModule module;

  private final Provider<AggTransferApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * Wraps a DispatcherProvider; the module receives the resolved instance, not this Provider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_SelectTransferClassUseCaseFactory(UseCaseModule module,
      Provider<AggTransferApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SelectTransferClassUseCase get() {
    // Resolves api, user DAO, handler and dispatcher in that order on each call, then invokes the
    // module; no instance is retained between calls.
    return selectTransferClassUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_SelectTransferClassUseCaseFactory create(UseCaseModule module,
      Provider<AggTransferApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Returns a factory holding the same Providers as the constructor would.
    return new UseCaseModule_SelectTransferClassUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  public static SelectTransferClassUseCase selectTransferClassUseCase(UseCaseModule module,
      AggTransferApi api, UserDao userDao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.selectTransferClassUseCase(api, userDao, handler, dispatcherProvider));
  }
}
