/*
 * Supplies InstitutionDeleteUseCase to Dagger. UseCaseModule's getInstitutionDeleteUseCase builds
 * it from another use case that removes an institution along with its associated information, plus
 * a user DAO, the institution API and an API error handler. Providers for those four are captured
 * at construction. get() resolves them and routes them through the static helper, which calls the
 * module and rejects null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetInstitutionDeleteUseCaseFactory
     implements Factory<InstitutionDeleteUseCase> {
   private final UseCaseModule module;
 
   /**
    * This provides a use case rather than a raw data source, so get() also needs that use case to
    * be resolvable in the graph.
    */
   private final Provider<RemoveInstitutionAndAssociatedInformationUseCase> removeInstitutionAndAssociatedInformationUseCaseProvider;
 
   private final Provider<UserDao> userDaoProvider;
 
   private final Provider<InstitutionApi> apiProvider;
 
   private final Provider<DefaultApiErrorHandler> errorHandlerProvider;
 
   public UseCaseModule_GetInstitutionDeleteUseCaseFactory(UseCaseModule module,
       Provider<RemoveInstitutionAndAssociatedInformationUseCase> removeInstitutionAndAssociatedInformationUseCaseProvider,
       Provider<UserDao> userDaoProvider, Provider<InstitutionApi> apiProvider,
       Provider<DefaultApiErrorHandler> errorHandlerProvider) {
     // These are assignments only. No provider is touched until get(), so the factory can be wired
     // before its dependencies exist.
     this.module = module;
     this.removeInstitutionAndAssociatedInformationUseCaseProvider = removeInstitutionAndAssociatedInformationUseCaseProvider;
     this.userDaoProvider = userDaoProvider;
     this.apiProvider = apiProvider;
     this.errorHandlerProvider = errorHandlerProvider;
   }
 
   @Override
   public InstitutionDeleteUseCase get() {
     // Every call resolves the four providers in module order and makes a new module call. The
     // factory keeps no instance.
     return getInstitutionDeleteUseCase(module, removeInstitutionAndAssociatedInformationUseCaseProvider.get(), userDaoProvider.get(), apiProvider.get(), errorHandlerProvider.get());
   }
 
   public static UseCaseModule_GetInstitutionDeleteUseCaseFactory create(UseCaseModule module,
       Provider<RemoveInstitutionAndAssociatedInformationUseCase> removeInstitutionAndAssociatedInformationUseCaseProvider,
       Provider<UserDao> userDaoProvider, Provider<InstitutionApi> apiProvider,
       Provider<DefaultApiErrorHandler> errorHandlerProvider) {
     // Static alternative to the constructor with identical parameters.
     return new UseCaseModule_GetInstitutionDeleteUseCaseFactory(module, removeInstitutionAndAssociatedInformationUseCaseProvider, userDaoProvider, apiProvider, errorHandlerProvider);
   }
 
   public static InstitutionDeleteUseCase getInstitutionDeleteUseCase(UseCaseModule instance,
       RemoveInstitutionAndAssociatedInformationUseCase removeInstitutionAndAssociatedInformationUseCase,
       UserDao userDao, InstitutionApi api, DefaultApiErrorHandler errorHandler) {
     // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
     return Preconditions.checkNotNullFromProvides(instance.getInstitutionDeleteUseCase(removeInstitutionAndAssociatedInformationUseCase, userDao, api, errorHandler));
   }
 }
