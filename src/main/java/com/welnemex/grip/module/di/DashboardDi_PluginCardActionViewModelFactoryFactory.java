/*
 * Produces a PluginCardActionViewModelFactory. It resolves an ObservePluginCardActionUrlUseCase
 * and hands it to DashboardDi, rejecting a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_PluginCardActionViewModelFactoryFactory implements Factory<PluginCardActionViewModelFactory> {
  private final DashboardDi module;

  /**
   * Kept as a provider so the use case is created only when get() runs, not when the factory is
   * built.
   */
  private final Provider<ObservePluginCardActionUrlUseCase> observePluginCardActionUrlUseCaseProvider;

  public DashboardDi_PluginCardActionViewModelFactoryFactory(DashboardDi module,
      Provider<ObservePluginCardActionUrlUseCase> observePluginCardActionUrlUseCaseProvider) {
    this.module = module;
    this.observePluginCardActionUrlUseCaseProvider = observePluginCardActionUrlUseCaseProvider;
  }

  @Override
  public PluginCardActionViewModelFactory get() {
    // One provider lookup and one module call per get(); nothing is memoised in this class.
    return pluginCardActionViewModelFactory(module, observePluginCardActionUrlUseCaseProvider.get());
  }

  public static DashboardDi_PluginCardActionViewModelFactoryFactory create(DashboardDi module,
      Provider<ObservePluginCardActionUrlUseCase> observePluginCardActionUrlUseCaseProvider) {
    return new DashboardDi_PluginCardActionViewModelFactoryFactory(module, observePluginCardActionUrlUseCaseProvider);
  }

  public static PluginCardActionViewModelFactory pluginCardActionViewModelFactory(
      DashboardDi instance, ObservePluginCardActionUrlUseCase observePluginCardActionUrlUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.pluginCardActionViewModelFactory(observePluginCardActionUrlUseCase));
  }
}
