/*
 * Supplies HighRiskAuthorizationFragmentFactory by passing a factory for
 * InternalHighRiskAuthorizationViewModel to the HighRiskDi module. That view model factory is the
 * only input, so it must be resolvable before this binding can be built. get() obtains it from its
 * Provider on every call, and the static builder rejects a null return from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory implements Factory<HighRiskAuthorizationFragmentFactory> {
  private final HighRiskDi module;

  /**
   * Provider of the nested Factory type declared inside InternalHighRiskAuthorizationViewModel,
   * not of the view model itself.
   */
  private final Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider;

  public HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory(HighRiskDi module,
      Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider) {
    this.module = module;
    this.internalHighRiskAuthorizationViewModelFactoryProvider = internalHighRiskAuthorizationViewModelFactoryProvider;
  }

  @Override
  public HighRiskAuthorizationFragmentFactory get() {
    // The view model factory is requested afresh each time; this class keeps no reference to
    // earlier results.
    return highRiskAuthorizationFragmentFactory(module, internalHighRiskAuthorizationViewModelFactoryProvider.get());
  }

  public static HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory create(HighRiskDi module,
      Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider) {
    return new HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory(module, internalHighRiskAuthorizationViewModelFactoryProvider);
  }

  public static HighRiskAuthorizationFragmentFactory highRiskAuthorizationFragmentFactory(
      HighRiskDi instance,
      InternalHighRiskAuthorizationViewModel.Factory internalHighRiskAuthorizationViewModelFactory) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.highRiskAuthorizationFragmentFactory(internalHighRiskAuthorizationViewModelFactory));
  }
}
