/*
 * Supplies VerifiedUsernamePasswordUseCase by resolving a VerificationApi, UserDao,
 * DefaultApiErrorHandler and DispatcherProvider and handing them to
 * UseCaseModule.verifiedUsernamePasswordUseCase. Each get() looks up all four Providers anew and
 * passes them through the static helper, which rejects a null result from the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_VerifiedUsernamePasswordUseCaseFactory implements Factory<VerifiedUsernamePasswordUseCase> {
  private final UseCaseModule module;

  private final Provider<VerificationApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds only Providers, so the four dependencies are looked up lazily, once per get() call.
   */
  public UseCaseModule_VerifiedUsernamePasswordUseCaseFactory(UseCaseModule module,
      Provider<VerificationApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerifiedUsernamePasswordUseCase get() {
    // Lookups run in the order api, user DAO, error handler, dispatcher, and the module method
    // receives them in that same order.
    return verifiedUsernamePasswordUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_VerifiedUsernamePasswordUseCaseFactory create(UseCaseModule module,
      Provider<VerificationApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Creates the factory without resolving anything, so a Provider that would fail only fails
    // once get() is called.
    return new UseCaseModule_VerifiedUsernamePasswordUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  public static VerifiedUsernamePasswordUseCase verifiedUsernamePasswordUseCase(UseCaseModule instance,
      VerificationApi api, UserDao userDao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcher) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.verifiedUsernamePasswordUseCase(api, userDao, handler, dispatcher));
  }
}
