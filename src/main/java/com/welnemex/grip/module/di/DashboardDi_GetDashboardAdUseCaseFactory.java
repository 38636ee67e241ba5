/*
 * Supplies a GetDashboardAdUseCase by handing a DashboardApi, a DefaultApiErrorHandler and a
 * DispatcherProvider to the DashboardDi module. The constructor or create stores the module and
 * the three providers. Each get resolves all three and forwards them to the static
 * getDashboardAdUseCase, which calls the module and rejects a null result. Nothing is cached here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_GetDashboardAdUseCaseFactory implements Factory<GetDashboardAdUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_GetDashboardAdUseCaseFactory(DashboardDi module,
      Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetDashboardAdUseCase get() {
    // The api, error handler and dispatcher providers are resolved on every call, in that order,
    // before the module method runs.
    return getDashboardAdUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_GetDashboardAdUseCaseFactory create(DashboardDi module,
      Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_GetDashboardAdUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static GetDashboardAdUseCase getDashboardAdUseCase(DashboardDi instance, DashboardApi api,
      DefaultApiErrorHandler errorHandler, DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so a null use case is never
    // supplied.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardAdUseCase(api, errorHandler, dispatcherProvider));
  }
}
