/*
 * Builds PasscodeManager instances from a Context provider and a local-user-id UUID provider.
 * Every get call constructs a new manager.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class PasscodeManager_Factory implements Factory<PasscodeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public PasscodeManager_Factory(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public PasscodeManager get() {
    return newInstance(contextProvider.get(), localUserIdProvider.get());
  }

  public static PasscodeManager_Factory create(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new PasscodeManager_Factory(contextProvider, localUserIdProvider);
  }

  /**
   * Lets callers construct a PasscodeManager from plain values without going through providers.
   */
  public static PasscodeManager newInstance(Context context, UUID localUserId) {
    return new PasscodeManager(context, localUserId);
  }
}
