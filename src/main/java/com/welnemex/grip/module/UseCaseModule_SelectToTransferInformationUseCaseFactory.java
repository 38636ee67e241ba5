/*
 * Supplies a SelectToTransferInformationUseCase built from an AggTransferApi, a UserDao, a
 * DefaultApiErrorHandler and a DispatcherProvider. get() resolves the four Providers and passes
 * the values through the static selectToTransferInformationUseCase to
 * UseCaseModule.selectToTransferInformationUseCase. A null result is rejected before it reaches
 * the caller.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SelectToTransferInformationUseCaseFactory implements Factory<SelectToTransferInformationUseCase> {
  private final UseCaseModule module;

  private final Provider<AggTransferApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * The Provider here yields the DispatcherProvider itself; it is resolved once per get().
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_SelectToTransferInformationUseCaseFactory(UseCaseModule module,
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
  public SelectToTransferInformationUseCase get() {
    // Argument order decides resolution order: api, then user DAO, handler and dispatcher. An
    // exception from any Provider skips the later ones and the module call.
    return selectToTransferInformationUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_SelectToTransferInformationUseCaseFactory create(
      UseCaseModule module, Provider<AggTransferApi> apiProvider,
      Provider<UserDao> userDaoProvider, Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Stores the Providers in a new factory without resolving them.
    return new UseCaseModule_SelectToTransferInformationUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  public static SelectToTransferInformationUseCase selectToTransferInformationUseCase(
      UseCaseModule module, AggTransferApi api, UserDao userDao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws on a null module result, so injection fails at this point
    // rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(module.selectToTransferInformationUseCase(api, userDao, handler, dispatcherProvider));
  }
}
