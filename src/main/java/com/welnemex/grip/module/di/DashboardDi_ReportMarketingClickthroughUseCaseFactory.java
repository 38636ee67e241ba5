/*
 * Creates a ReportMarketingClickthroughUseCase from a DashboardApi, a DefaultApiErrorHandler and a
 * DispatcherProvider. The three providers are stored at construction and read on each get(), and
 * the resolved values go through the static method to DashboardDi, whose result is null-checked.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ReportMarketingClickthroughUseCaseFactory implements Factory<ReportMarketingClickthroughUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the providers unresolved; no network or dispatcher object exists until get() runs.
   */
  public DashboardDi_ReportMarketingClickthroughUseCaseFactory(DashboardDi module,
      Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReportMarketingClickthroughUseCase get() {
    // Argument order must match the static method's parameters (api, error handler, dispatchers),
    // because the compiler cannot catch two swapped values of the same type here.
    return reportMarketingClickthroughUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_ReportMarketingClickthroughUseCaseFactory create(DashboardDi module,
      Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_ReportMarketingClickthroughUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static ReportMarketingClickthroughUseCase reportMarketingClickthroughUseCase(
      DashboardDi instance, DashboardApi api, DefaultApiErrorHandler errorHandler,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.reportMarketingClickthroughUseCase(api, errorHandler, dispatchers));
  }
}
