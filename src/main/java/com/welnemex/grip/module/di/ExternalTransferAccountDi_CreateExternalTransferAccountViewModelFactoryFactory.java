/*
 * Builds CreateExternalTransferAccountViewModel.Factory through ExternalTransferAccountDi. The
 * module receives three dependencies: a routing-number validation use case, the use case that
 * creates the external account, and the dispatchers. Each is resolved from its Provider inside
 * get() and passed in that order. The resulting view-model factory is null-checked before it is
 * returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory implements Factory<CreateExternalTransferAccountViewModel.Factory> {
  /**
   * Module whose createExternalTransferAccountViewModelFactory method decides how the three
   * dependencies are combined.
   */
  private final ExternalTransferAccountDi module;

  private final Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;

  /**
   * Resolved on each get(), so each new view-model factory receives whatever instance this
   * Provider gives back at that time.
   */
  private final Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider,
      Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.routingNumberValidationUseCaseProvider = routingNumberValidationUseCaseProvider;
    this.createExternalTransferAccountUseCaseProvider = createExternalTransferAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateExternalTransferAccountViewModel.Factory get() {
    // Left-to-right evaluation obtains the validation use case first, then the creation use case,
    // then the dispatchers. All three are ready before the module is called, and nothing is
    // cached, so repeated calls build separate factories unless scoping elsewhere prevents it.
    return createExternalTransferAccountViewModelFactory(module, routingNumberValidationUseCaseProvider.get(), createExternalTransferAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor; the Providers are kept unresolved
   * until get().
   */
  public static ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider,
      Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory(module, routingNumberValidationUseCaseProvider, createExternalTransferAccountUseCaseProvider, dispatchersProvider);
  }

  /**
   * Accepts already-resolved dependencies, so it can be used without any Providers; get() is a
   * thin wrapper around it.
   */
  public static CreateExternalTransferAccountViewModel.Factory createExternalTransferAccountViewModelFactory(
      ExternalTransferAccountDi instance,
      RoutingNumberValidationUseCase routingNumberValidationUseCase,
      CreateExternalTransferAccountUseCase createExternalTransferAccountUseCase,
      DispatcherProvider dispatchers) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.createExternalTransferAccountViewModelFactory(routingNumberValidationUseCase, createExternalTransferAccountUseCase, dispatchers));
  }
}
