/*
 * Builds ObserveAllConversationsAbilitiesUseCase for Dagger from a ConversationsAbilitiesDao, an
 * ObservePrimaryInstitutionUseCase and a SchedulerProvider, passed to the UseCaseModule's
 * observeAllConversationsAbilitiesUseCase method. Unlike the other factories here, one dependency
 * is itself a use case, so get() pulls that use case through its own binding before this one can
 * be built. The static helper is the only place the module is called, and it rejects a null
 * result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory implements Factory<ObserveAllConversationsAbilitiesUseCase> {
  private final UseCaseModule module;

  private final Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider;

  /**
   * Resolving this provider runs the ObservePrimaryInstitutionUseCase binding, so a failure there
   * also stops this use case from being created.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory(UseCaseModule module,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.conversationsAbilitiesDaoProvider = conversationsAbilitiesDaoProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveAllConversationsAbilitiesUseCase get() {
    // Dependencies are resolved left to right on each call: the DAO, then the primary-institution
    // use case, then schedulers, and only then the module method.
    return observeAllConversationsAbilitiesUseCase(module, conversationsAbilitiesDaoProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory create(
      UseCaseModule module,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory(module, conversationsAbilitiesDaoProvider, observePrimaryInstitutionUseCaseProvider, schedulersProvider);
  }

  public static ObserveAllConversationsAbilitiesUseCase observeAllConversationsAbilitiesUseCase(
      UseCaseModule instance, ConversationsAbilitiesDao conversationsAbilitiesDao,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SchedulerProvider schedulersProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.observeAllConversationsAbilitiesUseCase(conversationsAbilitiesDao, observePrimaryInstitutionUseCase, schedulersProvider));
  }
}
