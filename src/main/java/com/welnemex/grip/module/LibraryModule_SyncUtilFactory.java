/*
 * Supplies SyncUtil objects from the application Context and a UUID identifying the local user,
 * via LibraryModule.syncUtil. Both values are resolved when get() runs, and a null from the module
 * raises an exception.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.sync.usecase.SyncUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class LibraryModule_SyncUtilFactory implements Factory<SyncUtil> {
  private final LibraryModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * The local user id is a plain java.util.UUID, unlike the UserId type that other factories in
   * this package request.
   */
  private final Provider<UUID> localUserIdProvider;

  public LibraryModule_SyncUtilFactory(LibraryModule module,
      Provider<Context> applicationContextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public SyncUtil get() {
    // Each get() makes a new module call; this factory keeps no SyncUtil.
    return syncUtil(module, applicationContextProvider.get(), localUserIdProvider.get());
  }

  public static LibraryModule_SyncUtilFactory create(LibraryModule module,
      Provider<Context> applicationContextProvider, Provider<UUID> localUserIdProvider) {
    return new LibraryModule_SyncUtilFactory(module, applicationContextProvider, localUserIdProvider);
  }

  public static SyncUtil syncUtil(LibraryModule instance, Context applicationContext,
      UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.syncUtil(applicationContext, localUserId));
  }
}
