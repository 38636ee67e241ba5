/*
 * Produces a VersionModel from a context and the local user's UUID via ManagerModule.versionModel,
 * resolving both providers in get() and delegating to the static helper.
 * ManagerModule_EtagModelFactory takes a VersionModel provider as one of its inputs.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.sharedpreferences.VersionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ManagerModule_VersionModelFactory implements Factory<VersionModel> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_VersionModelFactory(ManagerModule module, Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public VersionModel get() {
    // Resolves the context and the user id on each call and passes them through; this factory
    // caches nothing.
    return versionModel(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_VersionModelFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_VersionModelFactory(module, contextProvider, localUserIdProvider);
  }

  public static VersionModel versionModel(ManagerModule instance, Context context,
      UUID localUserId) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.versionModel(context, localUserId));
  }
}
