/*
 * Produces CreateExternalTransferAccountSuccessViewModel.Factory, which is a factory object rather
 * than a view model, by calling ExternalTransferAccountDi. The module receives the pending-account
 * lookup use case and the dispatchers, both resolved from Providers at the time get() is called,
 * and the returned factory is null-checked.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory implements Factory<CreateExternalTransferAccountSuccessViewModel.Factory> {
  /**
   * Holds the module whose createExternalTransferAccountSuccessViewModelFactory method builds the
   * result; the instance is the same for every call.
   */
  private final ExternalTransferAccountDi module;

  /**
   * Resolved afresh on each get(), so what the module receives depends on how this Provider is
   * scoped elsewhere in the graph.
   */
  private final Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getPendingExternalTransferAccountUseCaseProvider = getPendingExternalTransferAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateExternalTransferAccountSuccessViewModel.Factory get() {
    // The pending-account use case is obtained before the dispatchers, since arguments are
    // evaluated left to right. The module then builds a new view-model factory on each call,
    // because nothing is kept in this class.
    return createExternalTransferAccountSuccessViewModelFactory(module, getPendingExternalTransferAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Static shortcut that matches the constructor; the Providers are stored but not resolved.
    return new ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory(module, getPendingExternalTransferAccountUseCaseProvider, dispatchersProvider);
  }

  public static CreateExternalTransferAccountSuccessViewModel.Factory createExternalTransferAccountSuccessViewModelFactory(
      ExternalTransferAccountDi instance,
      GetPendingExternalTransferAccountUseCase getPendingExternalTransferAccountUseCase,
      DispatcherProvider dispatchers) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module hands back null
    // instead of a factory.
    return Preconditions.checkNotNullFromProvides(instance.createExternalTransferAccountSuccessViewModelFactory(getPendingExternalTransferAccountUseCase, dispatchers));
  }
}
