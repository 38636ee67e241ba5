/*
 * Provides GetInstitutionLocationsUseCase to Dagger. UseCaseModule assembles it from the
 * institution API, a use case that requires a primary institution, an API error handler and a
 * dispatcher provider. The factory stores one provider per dependency and resolves all four on
 * each get(). It passes them through the static helper, which calls the module and throws a
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetInstitutionLocationsUseCaseFactory
     implements Factory<GetInstitutionLocationsUseCase> {
   private final UseCaseModule module;
 
   private final Provider<InstitutionApi> apiProvider;
 
   /**
    * This supplies a use case rather than a data source. Its provider is resolved alongside the
    * others on each get().
    */
   private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;
 
   private final Provider<DefaultApiErrorHandler> handlerProvider;
 
   private final Provider<DispatcherProvider> dispatchersProvider;
 
   public UseCaseModule_GetInstitutionLocationsUseCaseFactory(UseCaseModule module,
       Provider<InstitutionApi> apiProvider,
       Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
       Provider<DefaultApiErrorHandler> handlerProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     this.module = module;
     this.apiProvider = apiProvider;
     this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
     this.handlerProvider = handlerProvider;
     this.dispatchersProvider = dispatchersProvider;
   }
 
   @Override
   public GetInstitutionLocationsUseCase get() {
     // Arguments go in as API, primary-institution use case, handler, dispatchers, matching the
     // module method. A new module call happens each time.
     return getInstitutionLocationsUseCase(module, apiProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), handlerProvider.get(), dispatchersProvider.get());
   }
 
   public static UseCaseModule_GetInstitutionLocationsUseCaseFactory create(UseCaseModule module,
       Provider<InstitutionApi> apiProvider,
       Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
       Provider<DefaultApiErrorHandler> handlerProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     // Identical to the constructor; no provider is invoked here.
     return new UseCaseModule_GetInstitutionLocationsUseCaseFactory(module, apiProvider, requirePrimaryInstitutionUseCaseProvider, handlerProvider, dispatchersProvider);
   }
 
   public static GetInstitutionLocationsUseCase getInstitutionLocationsUseCase(UseCaseModule instance,
       InstitutionApi api, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
       DefaultApiErrorHandler handler, DispatcherProvider dispatchers) {
     // Because of the non-null check, get() either returns a use case or throws.
     return Preconditions.checkNotNullFromProvides(instance.getInstitutionLocationsUseCase(api, requirePrimaryInstitutionUseCase, handler, dispatchers));
   }
 }
