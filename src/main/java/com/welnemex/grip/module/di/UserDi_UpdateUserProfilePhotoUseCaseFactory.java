/*
 * Builds an UpdateUserProfilePhotoUseCase through a UserDi module method from four dependencies: a
 * UserDao, a UserProfileNetworkService, a DateUtil.CurrentTimeProvider and a DispatcherProvider.
 * The constructor and create only store the module and the four providers. get() resolves the
 * providers and forwards the values to the static updateUserProfilePhotoUseCase helper, which
 * calls the module and throws NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserProfilePhotoUseCaseFactory implements Factory<UpdateUserProfilePhotoUseCase> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  /**
   * A Provider wrapping DateUtil.CurrentTimeProvider. get() obtains and passes on the
   * time-provider object itself, not a time value.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserProfilePhotoUseCaseFactory(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserProfilePhotoUseCase get() {
    // Providers are queried left to right, with the current-time provider third, and nothing is
    // cached, so each call reaches the module method again.
    return updateUserProfilePhotoUseCase(module, userDaoProvider.get(), serviceProvider.get(), currentTimeProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserProfilePhotoUseCaseFactory create(UserDi module,
      Provider<UserDao> userDaoProvider, Provider<UserProfileNetworkService> serviceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_UpdateUserProfilePhotoUseCaseFactory(module, userDaoProvider, serviceProvider, currentTimeProvider, dispatchersProvider);
  }

  public static UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase(UserDi instance,
      UserDao userDao, UserProfileNetworkService service, DateUtil.CurrentTimeProvider currentTimeProvider,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserProfilePhotoUseCase(userDao, service, currentTimeProvider, dispatchers));
  }
}
