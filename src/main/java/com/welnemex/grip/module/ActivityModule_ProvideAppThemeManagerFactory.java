/*
 * Supplies an AppThemeManager for the current user by resolving a Context and the local user's
 * UUID and passing both to ActivityModule.provideAppThemeManager; get() resolves the inputs, and
 * the static helper delegates and null-checks the result.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.theme.AppThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ActivityModule_ProvideAppThemeManagerFactory implements Factory<AppThemeManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ActivityModule_ProvideAppThemeManagerFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public AppThemeManager get() {
    // Both providers are queried on every get() call, context first and then user id, and nothing
    // is kept between calls, so each manager is built with whatever user id the provider returns
    // at that moment.
    return provideAppThemeManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ActivityModule_ProvideAppThemeManagerFactory create(ActivityModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ActivityModule_ProvideAppThemeManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static AppThemeManager provideAppThemeManager(ActivityModule instance, Context context,
      UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppThemeManager(context, localUserId));
  }
}
