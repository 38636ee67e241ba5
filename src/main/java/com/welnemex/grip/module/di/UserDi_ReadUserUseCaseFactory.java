/*
 * Provides a ReadUserUseCase by calling a UserDi module method with a UserDao and a
 * DispatcherProvider. Both providers are stored at construction and resolved, DAO first, each time
 * get() runs. The static readUserUseCase helper makes the module call and throws
 * NullPointerException on a null result. It can also be used directly when both values are already
 * available.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_ReadUserUseCaseFactory implements Factory<ReadUserUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_ReadUserUseCaseFactory(UserDi module, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReadUserUseCase get() {
    // The result is not retained, so repeated calls reach the module method each time.
    return readUserUseCase(module, userDaoProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_ReadUserUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_ReadUserUseCaseFactory(module, userDaoProvider, dispatchersProvider);
  }

  public static ReadUserUseCase readUserUseCase(UserDi instance, UserDao userDao,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.readUserUseCase(userDao, dispatchers));
  }
}
