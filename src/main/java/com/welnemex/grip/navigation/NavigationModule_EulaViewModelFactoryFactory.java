/*
 * Supplies an EulaViewModel.Factory for dependency injection: get() resolves an EulaManager, an
 * UpdateEulaAcceptance and a DispatcherProvider from stored providers, then passes them to
 * NavigationModule.eulaViewModelFactory and null-checks the result.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.eula.EulaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_EulaViewModelFactoryFactory implements Factory<EulaViewModel.Factory> {
  private final NavigationModule module;

  private final Provider<EulaManager> managerProvider;

  private final Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

  /**
   * This field and the module method's parameter are both named dispatcherProvider, but the field
   * holds a Provider<DispatcherProvider> and the parameter is the resolved DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public NavigationModule_EulaViewModelFactoryFactory(NavigationModule module,
      Provider<EulaManager> managerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.updateEulaAcceptanceProvider = updateEulaAcceptanceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EulaViewModel.Factory get() {
    // All three providers are asked for instances on every call, in argument order, before the
    // module method runs. A provider that throws ends the call before the module is reached.
    return eulaViewModelFactory(module, managerProvider.get(), updateEulaAcceptanceProvider.get(), dispatcherProvider.get());
  }

  public static NavigationModule_EulaViewModelFactoryFactory create(NavigationModule module,
      Provider<EulaManager> managerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NavigationModule_EulaViewModelFactoryFactory(module, managerProvider, updateEulaAcceptanceProvider, dispatcherProvider);
  }

  public static EulaViewModel.Factory eulaViewModelFactory(NavigationModule instance,
      EulaManager manager, UpdateEulaAcceptance updateEulaAcceptance,
      DispatcherProvider dispatcherProvider) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.eulaViewModelFactory(manager, updateEulaAcceptance, dispatcherProvider));
  }
}
