/*
 * Builds an UpdateUserAddressUseCase via a UserDi module method from a UserDao, a
 * UserProfileNetworkService and a DispatcherProvider. Providers are captured at construction and
 * resolved lazily in get(), in DAO, service, dispatcher order. The resolved values go to the
 * static updateUserAddressUseCase helper, which calls the module and fails with
 * NullPointerException on null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserAddressUseCaseFactory implements Factory<UpdateUserAddressUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserAddressUseCaseFactory(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserAddressUseCase get() {
    // Each call repeats the provider lookups and the module call. A provider that throws stops the
    // sequence before the module method runs.
    return updateUserAddressUseCase(module, userDaoProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserAddressUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // create is a plain wrapper around the constructor and performs no checks on its arguments.
    return new UserDi_UpdateUserAddressUseCaseFactory(module, userDaoProvider, serviceProvider, dispatchersProvider);
  }

  public static UpdateUserAddressUseCase updateUserAddressUseCase(UserDi instance,
      UserDao userDao, UserProfileNetworkService service, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserAddressUseCase(userDao, service, dispatchers));
  }
}
