/*
 * Builds an EulaManager for the dependency graph from a context and the local user's UUID, through
 * ManagerModule.provideEulaManager. create() captures the providers, and get() resolves them and
 * passes the values to the static helper.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.useragreement.persistence.EulaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ManagerModule_ProvideEulaManagerFactory implements Factory<EulaManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_ProvideEulaManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public EulaManager get() {
    // Each call resolves the context and the user id again and asks the module for a manager; this
    // factory keeps no instance between calls.
    return provideEulaManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_ProvideEulaManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_ProvideEulaManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static EulaManager provideEulaManager(ManagerModule instance, Context context,
      UUID localUserId) {
    // The module's result is null-checked and a null fails with a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEulaManager(context, localUserId));
  }
}
