/*
 * Produces ObserveConversationsAbilitiesUseCase for Dagger from a ConversationsAbilitiesDao and a
 * SchedulerProvider, handed to the UseCaseModule's observeConversationsAbilitiesUseCase method. It
 * uses the same DAO and scheduler types as the all-conversations factory but no
 * primary-institution use case, so building it resolves only these two dependencies. The static
 * helper calls the module and throws NullPointerException on a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.usecase.ObserveConversationsAbilitiesUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory implements Factory<ObserveConversationsAbilitiesUseCase> {
  private final UseCaseModule module;

  private final Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory(UseCaseModule module,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.conversationsAbilitiesDaoProvider = conversationsAbilitiesDaoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveConversationsAbilitiesUseCase get() {
    // Each call resolves both providers and re-invokes the module method; any sharing of the DAO
    // comes from its binding, not from this factory.
    return observeConversationsAbilitiesUseCase(module, conversationsAbilitiesDaoProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory create(
      UseCaseModule module,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory(module, conversationsAbilitiesDaoProvider, schedulersProvider);
  }

  public static ObserveConversationsAbilitiesUseCase observeConversationsAbilitiesUseCase(
      UseCaseModule instance, ConversationsAbilitiesDao conversationsAbilitiesDao,
      SchedulerProvider schedulersProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeConversationsAbilitiesUseCase(conversationsAbilitiesDao, schedulersProvider));
  }
}
