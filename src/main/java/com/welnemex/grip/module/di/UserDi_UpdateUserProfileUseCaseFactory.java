/*
 * Supplies an UpdateUserProfileUseCase by asking the UserDi module to build one from a UserDao, a
 * UserProfileNetworkService and a DispatcherProvider. get() pulls each dependency from its
 * provider in that order and hands them to the static updateUserProfileUseCase, which makes the
 * module call and rejects a null result. The class holds only the module and the three providers
 * and builds nothing until get() runs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserProfileUseCaseFactory implements Factory<UpdateUserProfileUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserProfileNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UserDi_UpdateUserProfileUseCaseFactory(UserDi module, Provider<UserDao> userDaoProvider,
      Provider<UserProfileNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateUserProfileUseCase get() {
    // Every call resolves all three providers again and calls the module again; nothing is cached
    // here, so whether callers share one use case depends on the module and the providers.
    return updateUserProfileUseCase(module, userDaoProvider.get(), networkServiceProvider.get(), dispatcherProvider.get());
  }

  public static UserDi_UpdateUserProfileUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UserDi_UpdateUserProfileUseCaseFactory(module, userDaoProvider, networkServiceProvider, dispatcherProvider);
  }

  public static UpdateUserProfileUseCase updateUserProfileUseCase(UserDi instance,
      UserDao userDao, UserProfileNetworkService networkService, DispatcherProvider dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.updateUserProfileUseCase(userDao, networkService, dispatcher));
  }
}
