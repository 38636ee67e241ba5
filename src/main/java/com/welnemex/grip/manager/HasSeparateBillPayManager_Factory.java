/*
 * Builds HasSeparateBillPayManager instances from a Context provider and a local-user-id UUID
 * provider. Every get call constructs a new manager.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class HasSeparateBillPayManager_Factory implements Factory<HasSeparateBillPayManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public HasSeparateBillPayManager_Factory(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public HasSeparateBillPayManager get() {
    return newInstance(contextProvider.get(), localUserIdProvider.get());
  }

  public static HasSeparateBillPayManager_Factory create(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new HasSeparateBillPayManager_Factory(contextProvider, localUserIdProvider);
  }

  /**
   * Lets callers construct the manager from plain values without going through providers.
   */
  public static HasSeparateBillPayManager newInstance(Context context, UUID localUserId) {
    return new HasSeparateBillPayManager(context, localUserId);
  }
}
