/*
 * Produces a MessageDualPaneViewModelFactory from a single dependency, a
 * CreateNewConversationUseCase, by handing it to MessageDi's
 * provideMessageDualPaneViewModelFactory. get() resolves the use case and calls the module each
 * time. The static provide method wraps that call with a check that throws a NullPointerException
 * if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ProvideMessageDualPaneViewModelFactoryFactory implements Factory<MessageDualPaneViewModelFactory> {
  private final MessageDi module;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  public MessageDi_ProvideMessageDualPaneViewModelFactoryFactory(MessageDi module,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider) {
    this.module = module;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
  }

  @Override
  public MessageDualPaneViewModelFactory get() {
    // No result is cached, so two get() calls invoke the module twice and may return different
    // factories.
    return provideMessageDualPaneViewModelFactory(module, createNewConversationUseCaseProvider.get());
  }

  public static MessageDi_ProvideMessageDualPaneViewModelFactoryFactory create(MessageDi module,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider) {
    return new MessageDi_ProvideMessageDualPaneViewModelFactoryFactory(module, createNewConversationUseCaseProvider);
  }

  public static MessageDualPaneViewModelFactory provideMessageDualPaneViewModelFactory(
      MessageDi instance, CreateNewConversationUseCase createNewConversationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDualPaneViewModelFactory(createNewConversationUseCase));
  }
}
