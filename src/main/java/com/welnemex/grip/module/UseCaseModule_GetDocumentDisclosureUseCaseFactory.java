/*
 * Produces GetDocumentDisclosureUseCase objects by giving UseCaseModule a document disclosure
 * manager and a document settings local data source. The constructor stores both providers with
 * the module, and get() resolves them on every call. The static helper invokes the module and
 * refuses a null result with a NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetDocumentDisclosureUseCaseFactory
     implements Factory<GetDocumentDisclosureUseCase> {
   private final UseCaseModule module;
 
   private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;
 
   private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;
 
   public UseCaseModule_GetDocumentDisclosureUseCaseFactory(UseCaseModule module,
       Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
       Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
     this.module = module;
     this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
     this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
   }
 
   @Override
   public GetDocumentDisclosureUseCase get() {
     // Each call makes two lookups, the disclosure manager first and then the settings data
     // source. Whether these are shared instances depends on their providers.
     return getDocumentDisclosureUseCase(module, documentDisclosureManagerProvider.get(), documentSettingsLocalDataSourceProvider.get());
   }
 
   public static UseCaseModule_GetDocumentDisclosureUseCaseFactory create(UseCaseModule module,
       Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
       Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
     // Nothing is resolved here; the providers are only called later, from get().
     return new UseCaseModule_GetDocumentDisclosureUseCaseFactory(module, documentDisclosureManagerProvider, documentSettingsLocalDataSourceProvider);
   }
 
   /**
    * Direct route for callers that already hold both dependencies. A null module instance fails at
    * the method call.
    */
   public static GetDocumentDisclosureUseCase getDocumentDisclosureUseCase(UseCaseModule instance,
       DocumentDisclosureManager documentDisclosureManager,
       DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
     return Preconditions.checkNotNullFromProvides(instance.getDocumentDisclosureUseCase(documentDisclosureManager, documentSettingsLocalDataSource));
   }
 }
