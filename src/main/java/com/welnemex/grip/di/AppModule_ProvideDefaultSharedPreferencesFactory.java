/*
 * Supplies SharedPreferences to Dagger's graph: get() pulls a Context from the injected provider
 * and passes it to the module's provideDefaultSharedPreferences. create() and the static helper
 * let component code build the factory or call the provision directly.
 */
package com.welnemex.grip.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDefaultSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideDefaultSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideDefaultSharedPreferences(AppModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null preferences
    // object fails here instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreferences(context));
  }
}
