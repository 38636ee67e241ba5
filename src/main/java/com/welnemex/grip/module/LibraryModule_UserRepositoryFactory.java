/*
 * Supplies UserRepository instances by resolving a UserManager and passing it to
 * LibraryModule.userRepository; each get() calls the module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final LibraryModule module;

  private final Provider<UserManager> userManagerProvider;

  public LibraryModule_UserRepositoryFactory(LibraryModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserRepository get() {
    // The UserManager Provider is resolved on every get(), so the repository receives whatever
    // instance that binding yields at that moment.
    return userRepository(module, userManagerProvider.get());
  }

  public static LibraryModule_UserRepositoryFactory create(LibraryModule module,
      Provider<UserManager> userManagerProvider) {
    return new LibraryModule_UserRepositoryFactory(module, userManagerProvider);
  }

  public static UserRepository userRepository(LibraryModule instance, UserManager userManager) {
    // A null result from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.userRepository(userManager));
  }
}
