/*
 * Builds ConfirmAccountToAccountTransferUseCase objects from an AggTransferApi, a UserDao, a
 * DefaultApiErrorHandler and a DispatcherProvider by calling UseCaseModule's
 * confirmAccountToAccountTransferUseCase method. The four Providers are stored unresolved at
 * construction. Inside get(), each one is asked once and the values are passed through the static
 * helper, which rejects a null result. Every get() call goes back to the module; nothing is cached
 * here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory implements Factory<ConfirmAccountToAccountTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<AggTransferApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Supplies the DefaultApiErrorHandler that the module method receives as its third argument.
   */
  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory(UseCaseModule module,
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
  public ConfirmAccountToAccountTransferUseCase get() {
    // Argument order is api, dao, handler, dispatcher. It differs from some sibling factories,
    // which take the error handler before the DAO, so copying a call from one of them needs care.
    return confirmAccountToAccountTransferUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory create(
      UseCaseModule module, Provider<AggTransferApi> apiProvider,
      Provider<UserDao> userDaoProvider, Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Stores the five references unchanged; no Provider is called yet.
    return new UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  public static ConfirmAccountToAccountTransferUseCase confirmAccountToAccountTransferUseCase(
      UseCaseModule instance, AggTransferApi api, UserDao dao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module method returns null; otherwise it returns that
    // object.
    return Preconditions.checkNotNullFromProvides(instance.confirmAccountToAccountTransferUseCase(api, dao, handler, dispatcherProvider));
  }
}
