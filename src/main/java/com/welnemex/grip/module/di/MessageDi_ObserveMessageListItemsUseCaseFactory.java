/*
 * Builds an ObserveMessageListItemsUseCase by passing four dependencies, taken from their
 * providers, to MessageDi's observeMessageListItemsUseCase method. The constructor or create()
 * stores the module and the providers. Each get() resolves all four providers and hands them, with
 * the module, to the static method, which calls the module and rejects a null result. Nothing is
 * cached here, so whether repeated get() calls share one use case depends on the component that
 * wraps this factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ObserveMessageListItemsUseCaseFactory implements Factory<ObserveMessageListItemsUseCase> {
  /**
   * Module instance whose method does the actual construction; it is kept so that every get()
   * calls the same module.
   */
  private final MessageDi module;

  private final Provider<GetConversationsUseCase> observeConversationsUseCaseProvider;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public MessageDi_ObserveMessageListItemsUseCaseFactory(MessageDi module,
      Provider<GetConversationsUseCase> observeConversationsUseCaseProvider,
      Provider<MessageLocalDataSource> messageDataSourceProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.observeConversationsUseCaseProvider = observeConversationsUseCaseProvider;
    this.messageDataSourceProvider = messageDataSourceProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveMessageListItemsUseCase get() {
    // Java evaluates these get() calls left to right, so the conversations provider is resolved
    // first and the institution provider last; if any of them throws, the module method is never
    // reached.
    return observeMessageListItemsUseCase(module, observeConversationsUseCaseProvider.get(), messageDataSourceProvider.get(), alertLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static MessageDi_ObserveMessageListItemsUseCaseFactory create(MessageDi module,
      Provider<GetConversationsUseCase> observeConversationsUseCaseProvider,
      Provider<MessageLocalDataSource> messageDataSourceProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new MessageDi_ObserveMessageListItemsUseCaseFactory(module, observeConversationsUseCaseProvider, messageDataSourceProvider, alertLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveMessageListItemsUseCase observeMessageListItemsUseCase(
      MessageDi instance, GetConversationsUseCase observeConversationsUseCase,
      MessageLocalDataSource messageDataSource, AlertLocalDataSource alertLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches the code that injects this use case.
    return Preconditions.checkNotNullFromProvides(instance.observeMessageListItemsUseCase(observeConversationsUseCase, messageDataSource, alertLocalDataSource, observePrimaryInstitutionUseCase));
  }
}
