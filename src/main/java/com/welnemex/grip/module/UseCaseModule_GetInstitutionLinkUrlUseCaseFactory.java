/*
 * Supplies GetInstitutionLinkUrlUseCase objects to Dagger by asking UseCaseModule to build each
 * one from an institution link service and a dispatcher provider. get() resolves both providers
 * and goes through the static helper, which calls the module and converts a null result into a
 * NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetInstitutionLinkUrlUseCaseFactory
     implements Factory<GetInstitutionLinkUrlUseCase> {
   private final UseCaseModule module;
 
   private final Provider<InstitutionLinkService> serviceProvider;
 
   private final Provider<DispatcherProvider> dispatchersProvider;
 
   public UseCaseModule_GetInstitutionLinkUrlUseCaseFactory(UseCaseModule module,
       Provider<InstitutionLinkService> serviceProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     this.module = module;
     this.serviceProvider = serviceProvider;
     this.dispatchersProvider = dispatchersProvider;
   }
 
   @Override
   public GetInstitutionLinkUrlUseCase get() {
     // Both providers are queried again on every call, service first and then dispatchers. This
     // class keeps no instance between calls.
     return getInstitutionLinkUrlUseCase(module, serviceProvider.get(), dispatchersProvider.get());
   }
 
   public static UseCaseModule_GetInstitutionLinkUrlUseCaseFactory create(UseCaseModule module,
       Provider<InstitutionLinkService> serviceProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     return new UseCaseModule_GetInstitutionLinkUrlUseCaseFactory(module, serviceProvider, dispatchersProvider);
   }
 
   /**
    * This can be called without a factory when the service and dispatchers are already resolved.
    */
   public static GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase(UseCaseModule instance,
       InstitutionLinkService service, DispatcherProvider dispatchers) {
     return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkUrlUseCase(service, dispatchers));
   }
 }
