/*
 * Builds a ReadPreferredNameUseCase from a UserDao and a DispatcherProvider through
 * UseCaseModule.readPreferredNameUseCase. get() resolves both Providers and hands the results to
 * the static method, which performs the call and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ReadPreferredNameUseCaseFactory implements Factory<ReadPreferredNameUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Holds a Provider whose value is itself a DispatcherProvider; get() unwraps only this outer
   * Provider.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_ReadPreferredNameUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReadPreferredNameUseCase get() {
    // Java evaluates arguments left to right, so the UserDao is resolved before the
    // DispatcherProvider, and a failure in the first skips the second.
    return readPreferredNameUseCase(module, userDaoProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_ReadPreferredNameUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_ReadPreferredNameUseCaseFactory(module, userDaoProvider, dispatchersProvider);
  }

  public static ReadPreferredNameUseCase readPreferredNameUseCase(UseCaseModule module,
      UserDao userDao, DispatcherProvider dispatchers) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.readPreferredNameUseCase(userDao, dispatchers));
  }
}
