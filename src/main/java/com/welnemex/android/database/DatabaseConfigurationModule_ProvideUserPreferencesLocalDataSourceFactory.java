/*
 * Supplies a UserPreferencesLocalDataSource by resolving a UserPreferencesDao from its provider
 * and handing it to DatabaseConfigurationModule.provideUserPreferencesLocalDataSource. Building
 * the factory only stores the module and the provider; the DAO is fetched and the module is called
 * on every get().
 */
package com.welnemex.android.database;

import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory implements Factory<UserPreferencesLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<UserPreferencesDao> userPreferencesDaoProvider;

  public DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory(
      DatabaseConfigurationModule module, Provider<UserPreferencesDao> userPreferencesDaoProvider) {
    this.module = module;
    this.userPreferencesDaoProvider = userPreferencesDaoProvider;
  }

  @Override
  public UserPreferencesLocalDataSource get() {
    // The DAO provider is resolved on each call, and this factory caches no data source.
    return provideUserPreferencesLocalDataSource(module, userPreferencesDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory create(
      DatabaseConfigurationModule module,
      Provider<UserPreferencesDao> userPreferencesDaoProvider) {
    return new DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory(module, userPreferencesDaoProvider);
  }

  public static UserPreferencesLocalDataSource provideUserPreferencesLocalDataSource(
      DatabaseConfigurationModule instance, UserPreferencesDao  dao) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesLocalDataSource(dao));
  }
}
