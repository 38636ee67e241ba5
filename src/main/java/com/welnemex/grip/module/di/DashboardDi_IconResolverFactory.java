/*
 * Supplies an IconResolver straight from the DashboardDi module, which needs no other
 * dependencies; each get calls the static iconResolver, which asks the module again and throws a
 * NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.icons.IconResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardDi_IconResolverFactory implements Factory<IconResolver> {
  private final DashboardDi module;

  public DashboardDi_IconResolverFactory(DashboardDi module) {
    this.module = module;
  }

  @Override
  public IconResolver get() {
    return iconResolver(module);
  }

  public static DashboardDi_IconResolverFactory create(DashboardDi module) {
    return new DashboardDi_IconResolverFactory(module);
  }

  public static IconResolver iconResolver(DashboardDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.iconResolver());
  }
}
