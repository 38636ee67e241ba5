/*
 * Yields a DeveloperOptionsManager for injection by passing a context and the local user's UUID to
 * ManagerModule.provideDeveloperOptionsManager. get() resolves both providers on each call and
 * forwards to the static method, which callers that already hold plain values can also call
 * directly.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.institution.persistence.DeveloperOptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ManagerModule_ProvideDeveloperOptionsManagerFactory implements Factory<DeveloperOptionsManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_ProvideDeveloperOptionsManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DeveloperOptionsManager get() {
    return provideDeveloperOptionsManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_ProvideDeveloperOptionsManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_ProvideDeveloperOptionsManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static DeveloperOptionsManager provideDeveloperOptionsManager(ManagerModule instance,
      Context context, UUID localUserId) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException at
    // this point, so injected code never receives a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperOptionsManager(context, localUserId));
  }
}
