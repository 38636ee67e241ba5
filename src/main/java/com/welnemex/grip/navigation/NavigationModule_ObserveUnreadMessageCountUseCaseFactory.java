/*
 * Supplies ObserveUnreadMessageCountUseCase by reading a ConversationsDao and a SchedulerProvider
 * from their providers on each get(). It passes both to
 * NavigationModule.observeUnreadMessageCountUseCase, whose result must not be null.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached result, so each get() calls the module again. Sharing one use case between
 * callers relies on how the component scopes this binding.
 */
public final class NavigationModule_ObserveUnreadMessageCountUseCaseFactory implements Factory<ObserveUnreadMessageCountUseCase> {
  private final NavigationModule module;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public NavigationModule_ObserveUnreadMessageCountUseCaseFactory(NavigationModule module,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveUnreadMessageCountUseCase get() {
    // The DAO provider is queried before the scheduler provider, so an exception from the first
    // leaves the second unqueried.
    return observeUnreadMessageCountUseCase(module, conversationsDaoProvider.get(), schedulersProvider.get());
  }

  public static NavigationModule_ObserveUnreadMessageCountUseCaseFactory create(
      NavigationModule module, Provider<ConversationsDao> conversationsDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new NavigationModule_ObserveUnreadMessageCountUseCaseFactory(module, conversationsDaoProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold the DAO and schedulers skip the providers. A null returned by
   * the module raises a NullPointerException here.
   */
  public static ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase(
      NavigationModule instance, ConversationsDao conversationsDao, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.observeUnreadMessageCountUseCase(conversationsDao, schedulers));
  }
}
