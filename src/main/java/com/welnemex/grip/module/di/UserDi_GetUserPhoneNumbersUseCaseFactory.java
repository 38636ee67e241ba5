/*
 * Builds a GetUserPhoneNumbersUseCase through a UserDi module method from a UserDao, a
 * UserProfileNetworkService and a DispatcherProvider. The constructor and create store providers
 * only. get() resolves them in field order and forwards them to the static helper, which calls the
 * module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_GetUserPhoneNumbersUseCaseFactory implements Factory<GetUserPhoneNumbersUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_GetUserPhoneNumbersUseCaseFactory(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetUserPhoneNumbersUseCase get() {
    // All three providers are read on every call and nothing is memoized, so each call asks the
    // module for the use case again.
    return getUserPhoneNumbersUseCase(module, userDaoProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_GetUserPhoneNumbersUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_GetUserPhoneNumbersUseCaseFactory(module, userDaoProvider, serviceProvider, dispatchersProvider);
  }

  public static GetUserPhoneNumbersUseCase getUserPhoneNumbersUseCase(UserDi instance,
      UserDao userDao, UserProfileNetworkService service, DispatcherProvider dispatchers) {
    // The dispatchers parameter receives the DispatcherProvider obtained from the
    // dispatchersProvider field. A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getUserPhoneNumbersUseCase(userDao, service, dispatchers));
  }
}
