/*
 * Creates a UserAuthViewModelFactory from a single UserAuthRepository, which is resolved from its
 * provider when get() runs and handed to AuthDi.userAuthViewModelFactory. The static create and
 * userAuthViewModelFactory methods mirror the constructor and get() for callers that already hold
 * the provider or the repository.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.persistence.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_UserAuthViewModelFactoryFactory implements Factory<UserAuthViewModelFactory> {
  private final AuthDi module;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public AuthDi_UserAuthViewModelFactoryFactory(AuthDi module,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public UserAuthViewModelFactory get() {
    // There is no caching here, so repeated calls return whatever the module builds each time.
    return userAuthViewModelFactory(module, userAuthRepositoryProvider.get());
  }

  public static AuthDi_UserAuthViewModelFactoryFactory create(AuthDi module,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new AuthDi_UserAuthViewModelFactoryFactory(module, userAuthRepositoryProvider);
  }

  public static UserAuthViewModelFactory userAuthViewModelFactory(AuthDi module,
      UserAuthRepository userAuthRepository) {
    // A null from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.userAuthViewModelFactory(userAuthRepository));
  }
}
