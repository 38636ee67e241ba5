/*
 * Supplies the UserProfileUtil type that the user fragment factory takes, built by the UserDi
 * module from a UserManager and a Coil ImageLoader. The instance and static paths end in the same
 * module call, and create only wraps the module and the two providers for later use.
 */
package com.welnemex.grip.module.di;

import coil.ImageLoader;

import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.persistence.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UserProfileUtilFactory implements Factory<UserProfileUtil> {
  private final UserDi module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UserDi_UserProfileUtilFactory(UserDi module, Provider<UserManager> userManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UserProfileUtil get() {
    // Both dependencies are looked up on each call, and no instance is kept between calls.
    return userProfileUtil(module, userManagerProvider.get(), imageLoaderProvider.get());
  }

  public static UserDi_UserProfileUtilFactory create(UserDi module,
      Provider<UserManager> userManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new UserDi_UserProfileUtilFactory(module, userManagerProvider, imageLoaderProvider);
  }

  public static UserProfileUtil userProfileUtil(UserDi instance, UserManager userManager,
      ImageLoader imageLoader) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userProfileUtil(userManager, imageLoader));
  }
}
