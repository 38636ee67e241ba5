/*
 * Builds a WelnemexMobileConversationDetailsViewModelFactory by passing a GetJoinedAgentsUseCase
 * to MessageDi's provideWelnemexMobileConversationDetailsViewModelFactory. Instances come from the
 * constructor or the static create shortcut. The static provide method is the single place where
 * the module is called and its result is checked against null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WelnemexMobileConversationDetailsViewModelFactory. GetJoinedAgentsUseCase is resolved on
 * every get(), so calls share an instance only if that provider itself returns a shared one.
 */
public final class MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory implements Factory<WelnemexMobileConversationDetailsViewModelFactory> {
  /**
   * Module whose method does the construction; the same instance is used for every get().
   */
  private final MessageDi module;

  private final Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider;

  public MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory(
      MessageDi module, Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider) {
    this.module = module;
    this.getJoinedAgentsUseCaseProvider = getJoinedAgentsUseCaseProvider;
  }

  @Override
  public WelnemexMobileConversationDetailsViewModelFactory get() {
    return provideWelnemexMobileConversationDetailsViewModelFactory(module, getJoinedAgentsUseCaseProvider.get());
  }

  public static MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory create(
      MessageDi module, Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider) {
    return new MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory(module, getJoinedAgentsUseCaseProvider);
  }

  public static WelnemexMobileConversationDetailsViewModelFactory provideWelnemexMobileConversationDetailsViewModelFactory(
      MessageDi instance, GetJoinedAgentsUseCase getJoinedAgentsUseCase) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null, so a
    // faulty module method fails here rather than when the view model factory is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideWelnemexMobileConversationDetailsViewModelFactory(getJoinedAgentsUseCase));
  }
}
