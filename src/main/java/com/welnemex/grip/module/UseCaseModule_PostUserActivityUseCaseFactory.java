/*
 * Builds a PostUserActivityUseCase from a UserApi, a DefaultApiErrorHandler and a
 * DispatcherProvider by calling UseCaseModule.postUserActivityUseCase. get() resolves the three
 * providers in that order on each call and rejects a null result. create builds the factory, and
 * the static postUserActivityUseCase calls the module directly under the same null rule.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_PostUserActivityUseCaseFactory implements Factory<PostUserActivityUseCase> {
  private final UseCaseModule module;

  private final Provider<UserApi> apiProvider;

  /**
   * Error handler, forwarded unchanged to the module as the second argument.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_PostUserActivityUseCaseFactory(UseCaseModule module,
      Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PostUserActivityUseCase get() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of this factory never receive null.
    return Preconditions.checkNotNullFromProvides(module.postUserActivityUseCase(apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get()));
  }

  public static UseCaseModule_PostUserActivityUseCaseFactory create(UseCaseModule module,
      Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_PostUserActivityUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider);
  }

  /**
   * For callers that already have the API, handler and dispatchers and need no Provider wrappers.
   */
  public static PostUserActivityUseCase postUserActivityUseCase(UseCaseModule instance,
      UserApi userApi, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.postUserActivityUseCase(userApi, errorHandler, dispatchers));
  }
}
