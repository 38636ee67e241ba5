/*
 * Supplies EulaDialogViewModel.Factory objects by resolving a dispatcher provider and an
 * EulaManager and passing them to the DialogDi module. This is the same type that the EULA
 * fragment factory in this package receives through a Lazy.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.eula.EulaDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogDi_EulaDialogViewModelFactoryFactory implements Factory<EulaDialogViewModel.Factory> {
  private final DialogDi module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  public DialogDi_EulaDialogViewModelFactoryFactory(DialogDi module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<EulaManager> eulaManagerProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public EulaDialogViewModel.Factory get() {
    // The dispatchers resolve before the EulaManager, and both are fetched again on every call.
    return eulaDialogViewModelFactory(module, dispatchersProvider.get(), eulaManagerProvider.get());
  }

  public static DialogDi_EulaDialogViewModelFactoryFactory create(DialogDi module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<EulaManager> eulaManagerProvider) {
    return new DialogDi_EulaDialogViewModelFactoryFactory(module, dispatchersProvider, eulaManagerProvider);
  }

  /**
   * Throws a NullPointerException rather than return null if the module gives back null.
   */
  public static EulaDialogViewModel.Factory eulaDialogViewModelFactory(DialogDi instance,
      DispatcherProvider dispatchers, EulaManager eulaManager) {
    return Preconditions.checkNotNullFromProvides(instance.eulaDialogViewModelFactory(dispatchers, eulaManager));
  }
}
