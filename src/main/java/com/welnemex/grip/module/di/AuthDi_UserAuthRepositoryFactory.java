/*
 * Provides a UserAuthRepository by resolving a PasscodeManager from its provider and passing it to
 * AuthDi.userAuthRepository. Several other AuthDi factories in this package take a Provider of
 * UserAuthRepository, the type made here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.grip.manager.PasscodeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_UserAuthRepositoryFactory implements Factory<UserAuthRepository> {
  private final AuthDi module;

  private final Provider<PasscodeManager> passcodeManagerProvider;

  public AuthDi_UserAuthRepositoryFactory(AuthDi module,
      Provider<PasscodeManager> passcodeManagerProvider) {
    this.module = module;
    this.passcodeManagerProvider = passcodeManagerProvider;
  }

  @Override
  public UserAuthRepository get() {
    // Each call resolves the PasscodeManager and asks the module again; no repository is kept
    // here.
    return userAuthRepository(module, passcodeManagerProvider.get());
  }

  public static AuthDi_UserAuthRepositoryFactory create(AuthDi module,
      Provider<PasscodeManager> passcodeManagerProvider) {
    return new AuthDi_UserAuthRepositoryFactory(module, passcodeManagerProvider);
  }

  public static UserAuthRepository userAuthRepository(AuthDi module,
      PasscodeManager passcodeManager) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.userAuthRepository(passcodeManager));
  }
}
