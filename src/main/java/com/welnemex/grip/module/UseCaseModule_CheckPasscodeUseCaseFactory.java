/*
 * Builds CheckPasscodeUseCase objects by passing a UserDao and a DispatcherProvider to
 * UseCaseModule's checkPasscodeUseCase method. The factory holds the two Providers and the module,
 * and it resolves the Providers only when get() is called. The static helper turns a null module
 * result into a NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.CheckPasscodeUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CheckPasscodeUseCaseFactory implements Factory<CheckPasscodeUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_CheckPasscodeUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CheckPasscodeUseCase get() {
    // Reads each Provider once per call in DAO, dispatcher order. It delegates to the static
    // helper so both entry points share the same null check.
    return checkPasscodeUseCase(module, userDaoProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_CheckPasscodeUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_CheckPasscodeUseCaseFactory(module, userDaoProvider, dispatcherProvider);
  }

  public static CheckPasscodeUseCase checkPasscodeUseCase(UseCaseModule instance, UserDao userDao,
      DispatcherProvider dispatcherProvider) {
    // Callers that already hold a UserDao and a DispatcherProvider can call this directly and skip
    // the Providers.
    return Preconditions.checkNotNullFromProvides(instance.checkPasscodeUseCase(userDao, dispatcherProvider));
  }
}
