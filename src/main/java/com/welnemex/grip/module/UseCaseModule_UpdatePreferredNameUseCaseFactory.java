/*
 * Provides UpdatePreferredNameUseCase by resolving a UserApi, DefaultApiErrorHandler, UserDao and
 * DispatcherProvider and passing them to UseCaseModule.updatePreferredNameUseCase. get() performs
 * fresh Provider lookups on each call and routes them through the static helper, which guards
 * against a null return.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_UpdatePreferredNameUseCaseFactory implements Factory<UpdatePreferredNameUseCase> {
  private final UseCaseModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_UpdatePreferredNameUseCaseFactory(UseCaseModule module,
      Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdatePreferredNameUseCase get() {
    // Nothing is cached between calls: every get() repeats the four Provider lookups and calls the
    // module method again.
    return updatePreferredNameUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userDaoProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_UpdatePreferredNameUseCaseFactory create(UseCaseModule module,
      Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatchersProvider) {
    // Wraps the given module and Providers without resolving any of them.
    return new UseCaseModule_UpdatePreferredNameUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, userDaoProvider, dispatchersProvider);
  }

  public static UpdatePreferredNameUseCase updatePreferredNameUseCase(UseCaseModule instance,
      UserApi api, DefaultApiErrorHandler defaultApiErrorHandler, UserDao userDao,
      DispatcherProvider dispatchers) {
    // The arguments are forwarded in the order the module method declares them. A null result
    // throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.updatePreferredNameUseCase(api, defaultApiErrorHandler, userDao, dispatchers));
  }
}
