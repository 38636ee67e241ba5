/*
 * Fills GripApplication's userManager and userSessionManager fields from two providers.
 * injectMembers takes one value from each provider per call, user manager first. The static
 * setters let a caller assign either field directly without going through the providers.
 */
package com.welnemex.grip;

import com.welnemex.android.user.persistence.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GripApplication_MembersInjector implements MembersInjector<GripApplication> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  /**
   * Keeps the providers, not their values, so each injectMembers call asks them again.
   */
  public GripApplication_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  public static MembersInjector<GripApplication> create(Provider<UserManager> userManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new GripApplication_MembersInjector(userManagerProvider, userSessionManagerProvider);
  }

  /**
   * Whether repeated calls get the same instances depends on the providers' scope, not on this
   * class.
   */
  @Override
  public void injectMembers(GripApplication instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
  }

  public static void injectUserManager(GripApplication instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserSessionManager(GripApplication instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
