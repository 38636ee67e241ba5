/*
 * Resolves the active UserId for Dagger from a UserManager and the local user's UUID. Both come
 * from providers on each get() and are passed to LibraryModule.activeUserId, whose result must be
 * non-null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class LibraryModule_ActiveUserIdFactory implements Factory<UserId> {
  private final LibraryModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UUID> localUserIdProvider;

  public LibraryModule_ActiveUserIdFactory(LibraryModule module,
      Provider<UserManager> userManagerProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public UserId get() {
    // Each call reads both providers afresh, so the id reflects what they return at that moment,
    // not at factory construction.
    return activeUserId(module, userManagerProvider.get(), localUserIdProvider.get());
  }

  public static LibraryModule_ActiveUserIdFactory create(LibraryModule module,
      Provider<UserManager> userManagerProvider, Provider<UUID> localUserIdProvider) {
    return new LibraryModule_ActiveUserIdFactory(module, userManagerProvider, localUserIdProvider);
  }

  public static UserId activeUserId(LibraryModule instance, UserManager userManager, UUID localId) {
    // A null UserId from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.activeUserId(userManager, localId));
  }
}
