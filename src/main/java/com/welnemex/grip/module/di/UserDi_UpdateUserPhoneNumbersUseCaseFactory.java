/*
 * Supplies an UpdateUserPhoneNumbersUseCase built by a UserDi module method from a UserDao, a
 * UserProfileNetworkService and a DispatcherProvider. The constructor and create only keep
 * references. get() resolves the three providers and passes the results through the static
 * updateUserPhoneNumbersUseCase helper, which performs the module call and rejects a null return.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserPhoneNumbersUseCaseFactory implements Factory<UpdateUserPhoneNumbersUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Held as a Provider so the network service is looked up when get() runs, not when this factory
   * is built.
   */
  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserPhoneNumbersUseCaseFactory(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserPhoneNumbersUseCase get() {
    return updateUserPhoneNumbersUseCase(module, userDaoProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserPhoneNumbersUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_UpdateUserPhoneNumbersUseCaseFactory(module, userDaoProvider, serviceProvider, dispatchersProvider);
  }

  public static UpdateUserPhoneNumbersUseCase updateUserPhoneNumbersUseCase(UserDi instance,
      UserDao userDao, UserProfileNetworkService service, DispatcherProvider dispatchers) {
    // A null from the module method becomes a NullPointerException here. Otherwise the use case is
    // returned as is and not cached, so each get() yields whatever the module returns on that
    // call.
    return Preconditions.checkNotNullFromProvides(instance.updateUserPhoneNumbersUseCase(userDao, service, dispatchers));
  }
}
