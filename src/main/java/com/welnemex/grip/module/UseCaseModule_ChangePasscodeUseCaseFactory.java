/*
 * Builds ChangePasscodeUseCase objects from just a UserDao and a DispatcherProvider by calling
 * UseCaseModule's changePasscodeUseCase method. Both Providers are stored unresolved and read once
 * each per get() call. The static helper rejects a null result from the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ChangePasscodeUseCaseFactory implements Factory<ChangePasscodeUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_ChangePasscodeUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePasscodeUseCase get() {
    // Each call resolves the DAO and dispatcher afresh and asks the module for a new result;
    // nothing is kept between calls.
    return changePasscodeUseCase(module, userDaoProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ChangePasscodeUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_ChangePasscodeUseCaseFactory(module, userDaoProvider, dispatcherProvider);
  }

  public static ChangePasscodeUseCase changePasscodeUseCase(UseCaseModule instance, UserDao userDao,
      DispatcherProvider dispatcherProvider) {
    // Returns the module's result unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.changePasscodeUseCase(userDao, dispatcherProvider));
  }
}
