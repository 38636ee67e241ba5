/*
 * Creates InstitutionSearchUseCase instances for Dagger by reading an InstitutionApi,
 * DefaultApiErrorHandler, DispatcherProvider and DeveloperOptionsManager from their providers and
 * passing them to the UseCaseModule's institutionSearchUseCase method. The constructor and create
 * only record the providers; get() resolves them on each call and routes through the static
 * helper. The helper is the only caller of the module method and rejects a null result, so both
 * entry points behave the same.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_InstitutionSearchUseCaseFactory implements Factory<InstitutionSearchUseCase> {
  private final UseCaseModule module;

  private final Provider<InstitutionApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Resolved last in get(), after the API, error handler and dispatchers, matching its position in
   * the module method's parameter list.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public UseCaseModule_InstitutionSearchUseCaseFactory(UseCaseModule module,
      Provider<InstitutionApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public InstitutionSearchUseCase get() {
    // Providers are read on every get(); whether the same InstitutionApi or
    // DeveloperOptionsManager is reused across calls depends on their own bindings, not on this
    // factory.
    return institutionSearchUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get(), developerOptionsManagerProvider.get());
  }

  public static UseCaseModule_InstitutionSearchUseCaseFactory create(UseCaseModule module,
      Provider<InstitutionApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new UseCaseModule_InstitutionSearchUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider, developerOptionsManagerProvider);
  }

  public static InstitutionSearchUseCase institutionSearchUseCase(UseCaseModule instance,
      InstitutionApi api, DefaultApiErrorHandler errorHandler,
      DispatcherProvider dispatchersProvider,
      DeveloperOptionsManager developerOptionsManager) {
    // checkNotNullFromProvides raises NullPointerException when the module returns null instead of
    // letting it propagate.
    return Preconditions.checkNotNullFromProvides(instance.institutionSearchUseCase(api, errorHandler, dispatchersProvider, developerOptionsManager));
  }
}
