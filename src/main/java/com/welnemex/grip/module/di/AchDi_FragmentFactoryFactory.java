/*
 * Supplies an AchFragmentFactory from the AchDi module, handing the module a provider of
 * AchListViewModelFactory instead of a resolved instance.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_FragmentFactoryFactory implements Factory<AchFragmentFactory> {
  private final AchDi module;

  private final Provider<AchListViewModelFactory> achListViewModelFactoryProvider;

  public AchDi_FragmentFactoryFactory(AchDi module,
      Provider<AchListViewModelFactory> achListViewModelFactoryProvider) {
    this.module = module;
    this.achListViewModelFactoryProvider = achListViewModelFactoryProvider;
  }

  @Override
  public AchFragmentFactory get() {
    // The provider is passed through unresolved, so this call creates no AchListViewModelFactory
    // itself; when and how often one is obtained depends on the module method and the fragment
    // factory it returns.
    return fragmentFactory(module, achListViewModelFactoryProvider);
  }

  public static AchDi_FragmentFactoryFactory create(AchDi module,
      Provider<AchListViewModelFactory> achListViewModelFactoryProvider) {
    return new AchDi_FragmentFactoryFactory(module, achListViewModelFactoryProvider);
  }

  public static AchFragmentFactory fragmentFactory(AchDi instance,
      Provider<AchListViewModelFactory> achListViewModelFactoryProvider) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(achListViewModelFactoryProvider));
  }
}
