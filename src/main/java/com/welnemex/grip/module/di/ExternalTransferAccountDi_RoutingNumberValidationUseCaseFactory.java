/*
 * Supplies RoutingNumberValidationUseCase by having the ExternalTransferAccountDi module combine
 * the external transfer accounts API, the default API error handler and a dispatcher provider.
 * get() resolves the three Providers on every call and delegates to the static builder, which
 * invokes the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory implements Factory<RoutingNumberValidationUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  /**
   * Holds the default API error handler, stored here as apiErrorHandlerProvider and passed to the
   * module as apiErrorHandler.
   */
  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory(
      ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<DefaultApiErrorHandler> apiErrorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RoutingNumberValidationUseCase get() {
    // Nothing is cached in this factory, so every get() call runs the module method again with
    // freshly requested dependencies. They are requested left to right: API, error handler,
    // dispatcher.
    return routingNumberValidationUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), dispatcherProvider.get());
  }

  public static ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory create(
      ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<DefaultApiErrorHandler> apiErrorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // create() and the constructor take the same arguments, and both defer all resolution to
    // get().
    return new ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, dispatcherProvider);
  }

  public static RoutingNumberValidationUseCase routingNumberValidationUseCase(
      ExternalTransferAccountDi instance, ExternalTransferAccountsApi api,
      DefaultApiErrorHandler apiErrorHandler, DispatcherProvider dispatcher) {
    // A null from the module method becomes a NullPointerException rather than a null use case
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.routingNumberValidationUseCase(api, apiErrorHandler, dispatcher));
  }
}
