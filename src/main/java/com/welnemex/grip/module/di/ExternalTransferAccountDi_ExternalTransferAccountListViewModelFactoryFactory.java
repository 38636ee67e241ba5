/*
 * Supplies an ExternalTransferAccountListViewModel.Factory by resolving a list use case and a
 * DispatcherProvider and passing them to the ExternalTransferAccountDi module, with a null check
 * on the module's result. Construction only stores the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory implements Factory<ExternalTransferAccountListViewModel.Factory> {
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.externalTransferAccountListUseCaseProvider = externalTransferAccountListUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ExternalTransferAccountListViewModel.Factory get() {
    // Each call resolves both providers again. If the use-case binding is unscoped, every factory
    // built here receives its own ExternalTransferAccountListUseCase instance.
    return externalTransferAccountListViewModelFactory(module, externalTransferAccountListUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are resolved later in get().
   */
  public static ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory(module, externalTransferAccountListUseCaseProvider, dispatchersProvider);
  }

  /**
   * Lets a caller with resolved instances build the factory directly. The order is the use case,
   * then the dispatchers.
   */
  public static ExternalTransferAccountListViewModel.Factory externalTransferAccountListViewModelFactory(
      ExternalTransferAccountDi instance,
      ExternalTransferAccountListUseCase externalTransferAccountListUseCase,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module returns null, so a null factory never reaches the
    // fragment layer from here.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountListViewModelFactory(externalTransferAccountListUseCase, dispatchers));
  }
}
