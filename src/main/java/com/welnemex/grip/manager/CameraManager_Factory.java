/*
 * Builds CameraManager instances from a Context provider and a local-user-id UUID provider. Every
 * get call constructs a new manager.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class CameraManager_Factory implements Factory<CameraManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public CameraManager_Factory(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public CameraManager get() {
    return newInstance(contextProvider.get(), localUserIdProvider.get());
  }

  public static CameraManager_Factory create(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new CameraManager_Factory(contextProvider, localUserIdProvider);
  }

  /**
   * Lets callers construct a CameraManager from plain values without going through providers.
   */
  public static CameraManager newInstance(Context context, UUID localUserId) {
    return new CameraManager(context, localUserId);
  }
}
