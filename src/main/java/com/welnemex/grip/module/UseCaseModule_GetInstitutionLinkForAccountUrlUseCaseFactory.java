/*
 * Creates GetInstitutionLinkForAccountUrlUseCase instances for Dagger, with UseCaseModule building
 * each one from an institution link service and a dispatcher provider. Both providers are resolved
 * on each get() and passed with the module to the static helper. That helper makes the module call
 * and throws a NullPointerException on a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory
     implements Factory<GetInstitutionLinkForAccountUrlUseCase> {
   /**
    * This must be non-null by the time get() runs, because the static helper calls a method on it.
    */
   private final UseCaseModule module;
 
   private final Provider<InstitutionLinkService> serviceProvider;
 
   private final Provider<DispatcherProvider> dispatchersProvider;
 
   public UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory(UseCaseModule module,
       Provider<InstitutionLinkService> serviceProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     this.module = module;
     this.serviceProvider = serviceProvider;
     this.dispatchersProvider = dispatchersProvider;
   }
 
   @Override
   public GetInstitutionLinkForAccountUrlUseCase get() {
     // The service comes first and the dispatchers second, matching the module method. Nothing is
     // cached, so each call returns whatever the module produces from fresh lookups.
     return getInstitutionLinkForAccountUrlUseCase(module, serviceProvider.get(), dispatchersProvider.get());
   }
 
   public static UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory create(
       UseCaseModule module, Provider<InstitutionLinkService> serviceProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     // Only stores references; the lookups wait until get().
     return new UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory(module, serviceProvider, dispatchersProvider);
   }

   public static GetInstitutionLinkForAccountUrlUseCase getInstitutionLinkForAccountUrlUseCase(
       UseCaseModule instance, InstitutionLinkService service,
       DispatcherProvider dispatchers) {
     return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkForAccountUrlUseCase(service, dispatchers));
   }
 }
