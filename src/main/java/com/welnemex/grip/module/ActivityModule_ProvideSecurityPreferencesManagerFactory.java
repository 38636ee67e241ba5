/*
 * Supplies a SecurityPreferencesManager for a given user by resolving a Context and the local
 * user's UUID and handing both to ActivityModule.provideSecurityPreferencesManager.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.settings.persistence.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ActivityModule_ProvideSecurityPreferencesManagerFactory implements Factory<SecurityPreferencesManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ActivityModule_ProvideSecurityPreferencesManagerFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public SecurityPreferencesManager get() {
    // The context is resolved before the user id because arguments are evaluated left to right;
    // both are fetched fresh on each call, so a manager built after the user id provider's value
    // changes uses the new id.
    return provideSecurityPreferencesManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ActivityModule_ProvideSecurityPreferencesManagerFactory create(
      ActivityModule module, Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new ActivityModule_ProvideSecurityPreferencesManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static SecurityPreferencesManager provideSecurityPreferencesManager(ActivityModule instance,
      Context context, UUID localUserId) {
    // A null manager from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPreferencesManager(context, localUserId));
  }
}
