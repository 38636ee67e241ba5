/*
 * Supplies a DarkModeSettingManager tied to one user by resolving the Context and the local user's
 * UUID and passing them to ActivityModule.provideDarkModeSettingManager.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ActivityModule_ProvideDarkModeSettingManagerFactory implements Factory<DarkModeSettingManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Read on every get(), so each manager is built for whichever user id the provider returns at
   * that moment.
   */
  private final Provider<UUID> localUserIdProvider;

  public ActivityModule_ProvideDarkModeSettingManagerFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DarkModeSettingManager get() {
    return provideDarkModeSettingManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ActivityModule_ProvideDarkModeSettingManagerFactory create(ActivityModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ActivityModule_ProvideDarkModeSettingManagerFactory(module, contextProvider, localUserIdProvider);
  }

  /**
   * Can be used without the factory when the context and user id are already known; a null result
   * from the module method is turned into a NullPointerException instead of being returned.
   */
  public static DarkModeSettingManager provideDarkModeSettingManager(ActivityModule instance,
      Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideDarkModeSettingManager(context, localUserId));
  }
}
