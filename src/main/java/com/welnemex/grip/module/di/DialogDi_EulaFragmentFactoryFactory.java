/*
 * Supplies EulaFragmentFactory objects from the DialogDi module. The module gets the EULA dialog
 * view model factory wrapped in a Lazy, so that factory is built only when it is first needed.
 */
package com.welnemex.grip.module.di;

import com.welnemex.grip.eula.EulaDialogViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogDi_EulaFragmentFactoryFactory implements Factory<EulaFragmentFactory> {
  private final DialogDi module;

  private final Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider;

  public DialogDi_EulaFragmentFactoryFactory(DialogDi module,
      Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider) {
    this.module = module;
    this.eulaDialogViewModelFactoryProvider = eulaDialogViewModelFactoryProvider;
  }

  @Override
  public EulaFragmentFactory get() {
    // A fresh Lazy per get: its first get calls the provider once and memoizes the result, so
    // repeated use by one fragment factory builds the view model factory at most once.
    return eulaFragmentFactory(module, DoubleCheck.lazy(eulaDialogViewModelFactoryProvider));
  }

  public static DialogDi_EulaFragmentFactoryFactory create(DialogDi module,
      Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider) {
    return new DialogDi_EulaFragmentFactoryFactory(module, eulaDialogViewModelFactoryProvider);
  }

  public static EulaFragmentFactory eulaFragmentFactory(DialogDi instance,
      Lazy<EulaDialogViewModel.Factory> eulaDialogViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.eulaFragmentFactory(eulaDialogViewModelFactory));
  }
}
