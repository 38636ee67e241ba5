/*
 * Hands out the Gson built by the module's provideCursorGson. The module is its only input, each
 * get() calls the module again, and a null result is rejected with a NullPointerException.
 */
package com.welnemex.android.database;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseConfigurationModule_ProvideCursorGsonFactory implements Factory<Gson> {
  private final DatabaseConfigurationModule module;

  public DatabaseConfigurationModule_ProvideCursorGsonFactory(DatabaseConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideCursorGson(module);
  }

  public static DatabaseConfigurationModule_ProvideCursorGsonFactory create(
      DatabaseConfigurationModule module) {
    return new DatabaseConfigurationModule_ProvideCursorGsonFactory(module);
  }

  public static Gson provideCursorGson(DatabaseConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCursorGson());
  }
}
