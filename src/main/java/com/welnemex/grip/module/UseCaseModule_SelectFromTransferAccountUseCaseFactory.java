/*
 * Produces a SelectFromTransferAccountUseCase from an AggTransferApi, a UserDao, a
 * DefaultApiErrorHandler and a DispatcherProvider. get() resolves the four Providers in that order
 * and passes the values through the static selectFromTransferAccountUseCase to
 * UseCaseModule.selectFromTransferAccountUseCase. The result is checked for null before it is
 * returned.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SelectFromTransferAccountUseCaseFactory implements Factory<SelectFromTransferAccountUseCase> {
  private final UseCaseModule module;

  private final Provider<AggTransferApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * Despite its name, this field is a Provider of DispatcherProvider; get() calls it once to
   * obtain the DispatcherProvider instance.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_SelectFromTransferAccountUseCaseFactory(UseCaseModule module,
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
  public SelectFromTransferAccountUseCase get() {
    // The api is resolved first and the dispatcher last; if one Provider throws, the ones after it
    // are not called. A new module call happens on every get().
    return selectFromTransferAccountUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_SelectFromTransferAccountUseCaseFactory create(UseCaseModule module,
      Provider<AggTransferApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only wraps the arguments; no Provider is queried until get().
    return new UseCaseModule_SelectFromTransferAccountUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  public static SelectFromTransferAccountUseCase selectFromTransferAccountUseCase(UseCaseModule module,
      AggTransferApi api, UserDao userDao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcherProvider) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.selectFromTransferAccountUseCase(api, userDao, handler, dispatcherProvider));
  }
}
