/*
 * Creates an InAppBiometricAuthManager from an Android Context and a UUID, each fetched from its
 * provider on every get() call and passed to AuthDi.inAppBiometricAuthManager. create() is a
 * static equivalent of the constructor. The static inAppBiometricAuthManager method runs the
 * module call with values that are already resolved.
 */
package com.welnemex.grip.module.di;

import android.content.Context;

import com.welnemex.android.persistence.InAppBiometricAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class AuthDi_InAppBiometricAuthManagerFactory implements Factory<InAppBiometricAuthManager> {
  private final AuthDi module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the UUID passed as localUserId; it is read anew on each get(), so a changed value
   * shows up in the next manager built.
   */
  private final Provider<UUID> localUserIdProvider;

  public AuthDi_InAppBiometricAuthManagerFactory(AuthDi module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public InAppBiometricAuthManager get() {
    return inAppBiometricAuthManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static AuthDi_InAppBiometricAuthManagerFactory create(AuthDi module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new AuthDi_InAppBiometricAuthManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static InAppBiometricAuthManager inAppBiometricAuthManager(AuthDi module, Context context,
      UUID localUserId) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.inAppBiometricAuthManager(context, localUserId));
  }
}
