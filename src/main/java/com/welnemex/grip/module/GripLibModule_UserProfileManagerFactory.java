/*
 * Wraps GripLibModule.userProfileManager() as a Dagger Factory, calling the module again on each
 * get() and throwing NullPointerException if it returns null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_UserProfileManagerFactory implements Factory<UserProfileManager> {
  private final GripLibModule module;

  public GripLibModule_UserProfileManagerFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public UserProfileManager get() {
    return userProfileManager(module);
  }

  public static GripLibModule_UserProfileManagerFactory create(GripLibModule module) {
    return new GripLibModule_UserProfileManagerFactory(module);
  }

  /**
   * Both get() and any direct caller go through this method, so both paths apply the same null
   * check.
   */
  public static UserProfileManager userProfileManager(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileManager());
  }
}
