/*
 * Builds the UserManager binding: each get() resolves SharedPreferences from its provider and
 * passes it to the module's provideUserManager, with a null check on the result. The factory
 * caches nothing itself, so whether one UserManager is shared depends on how the component scopes
 * or wraps this factory.
 */
package com.welnemex.grip.di;

import android.content.SharedPreferences;

import com.welnemex.android.user.persistence.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideUserManagerFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserManager get() {
    // The preferences provider is read on each call, not at construction, so building the factory
    // does not resolve the dependency.
    return provideUserManager(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideUserManagerFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideUserManagerFactory(module, sharedPreferencesProvider);
  }

  public static UserManager provideUserManager(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(sharedPreferences));
  }
}
