/*
 * Builds DepositManager instances from a Context provider and a local-user-id UUID provider. Every
 * get call constructs a new manager.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class DepositManager_Factory implements Factory<DepositManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public DepositManager_Factory(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DepositManager get() {
    return newInstance(contextProvider.get(), localUserIdProvider.get());
  }

  public static DepositManager_Factory create(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new DepositManager_Factory(contextProvider, localUserIdProvider);
  }

  /**
   * Lets callers construct a DepositManager from plain values without going through providers.
   */
  public static DepositManager newInstance(Context context, UUID localUserId) {
    return new DepositManager(context, localUserId);
  }
}
