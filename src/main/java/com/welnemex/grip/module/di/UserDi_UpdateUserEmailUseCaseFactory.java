/*
 * Provides an UpdateUserEmailUseCase made by a UserDi module method from a UserDao, a
 * UserProfileNetworkService and a DispatcherProvider. get() resolves the stored providers at call
 * time, in that order, and forwards the values to the static updateUserEmailUseCase helper. The
 * helper makes the module call and throws NullPointerException rather than return null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserEmailUseCaseFactory implements Factory<UpdateUserEmailUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserEmailUseCaseFactory(UserDi module, Provider<UserDao> userDaoProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserEmailUseCase get() {
    // Because arguments are evaluated left to right, the DAO provider runs first and the
    // dispatcher provider last. No result is cached between calls.
    return updateUserEmailUseCase(module, userDaoProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserEmailUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_UpdateUserEmailUseCaseFactory(module, userDaoProvider, serviceProvider, dispatchersProvider);
  }

  public static UpdateUserEmailUseCase updateUserEmailUseCase(UserDi instance, UserDao userDao,
      UserProfileNetworkService service, DispatcherProvider dispatchers) {
    // The helper can be called directly by code that already holds the three dependencies,
    // skipping the providers entirely.
    return Preconditions.checkNotNullFromProvides(instance.updateUserEmailUseCase(userDao, service, dispatchers));
  }
}
