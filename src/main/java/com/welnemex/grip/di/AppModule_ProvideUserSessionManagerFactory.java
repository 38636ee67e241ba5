/*
 * Builds the UserSessionManager binding from three dependencies. get() resolves the UserManager,
 * GripApplication and SharedPreferences providers in that order and forwards them to the module's
 * provideUserSessionManager. The result passes through Dagger's null check before it is returned.
 * create() and the public constructor both produce the same factory; the static helper lets
 * component code call the provision without one.
 */
package com.welnemex.grip.di;

import android.content.SharedPreferences;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.UserSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSessionManagerFactory implements Factory<UserSessionManager> {
  private final AppModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so constructing the factory does
   * no dependency lookup.
   */
  public AppModule_ProvideUserSessionManagerFactory(AppModule module,
      Provider<UserManager> userManagerProvider, Provider<GripApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSessionManager get() {
    return provideUserSessionManager(module, userManagerProvider.get(), applicationProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideUserSessionManagerFactory create(AppModule module,
      Provider<UserManager> userManagerProvider, Provider<GripApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideUserSessionManagerFactory(module, userManagerProvider, applicationProvider, sharedPreferencesProvider);
  }

  public static UserSessionManager provideUserSessionManager(AppModule instance,
      UserManager userManager, GripApplication application, SharedPreferences sharedPreferences) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers never receive
    // a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSessionManager(userManager, application, sharedPreferences));
  }
}
