/*
 * Assembles the MessageListViewModelFactory from ten dependencies: use cases for list items,
 * conversations, read marking and deletion, plus a ScreenRegistry and a DispatcherProvider. Each
 * dependency is held as a Provider and resolved only when get() runs. The static method then
 * passes the ten values to MessageDi.messageListViewModelFactory in declaration order and rejects
 * a null result. Several of these input types, such as DeleteAlertsUseCase, MarkAlertAsReadUseCase
 * and DeleteMessagesUseCase, are the types that other factories in this package produce.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;
import com.welnemex.conversations.sync.ScreenRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_MessageListViewModelFactoryFactory implements Factory<MessageListViewModelFactory> {
  /**
   * The module that does the actual construction; this class only gathers its arguments.
   */
  private final MessageDi module;

  /**
   * Each dependency field is a Provider, so nothing behind it is created until get() asks for it.
   */
  private final Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

  private final Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider;

  private final Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider;

  private final Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

  private final Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

  private final Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;

  /**
   * Comes from the conversations sync package, so this factory depends on that package as well as
   * on the message and alert use cases.
   */
  private final Provider<ScreenRegistry> screenRegistryProvider;

  /**
   * Despite its name, this field is a Provider wrapping a DispatcherProvider; get() unwraps only
   * the outer layer.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Every parameter has a different declared type. The constructor, create and the static method
   * all use the same order, and that order is how the values reach the module.
   */
  public MessageDi_MessageListViewModelFactoryFactory(MessageDi module,
      Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider,
      Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider,
      Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider,
      Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider,
      Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider,
      Provider<ScreenRegistry> screenRegistryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.observeMessageListItemsUseCaseProvider = observeMessageListItemsUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.markConversationAsReadUseCaseProvider = markConversationAsReadUseCaseProvider;
    this.markAlertAsReadUseCaseProvider = markAlertAsReadUseCaseProvider;
    this.markMessageAsReadUseCaseProvider = markMessageAsReadUseCaseProvider;
    this.deleteAlertsUseCaseProvider = deleteAlertsUseCaseProvider;
    this.deleteMessagesUseCaseProvider = deleteMessagesUseCaseProvider;
    this.archiveConversationUseCaseProvider = archiveConversationUseCaseProvider;
    this.screenRegistryProvider = screenRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MessageListViewModelFactory get() {
    // All ten providers are called left to right on every get(). If one of them throws, the later
    // providers and the module are not called.
    return messageListViewModelFactory(module, observeMessageListItemsUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), markConversationAsReadUseCaseProvider.get(), markAlertAsReadUseCaseProvider.get(), markMessageAsReadUseCaseProvider.get(), deleteAlertsUseCaseProvider.get(), deleteMessagesUseCaseProvider.get(), archiveConversationUseCaseProvider.get(), screenRegistryProvider.get(), dispatcherProvider.get());
  }

  public static MessageDi_MessageListViewModelFactoryFactory create(MessageDi module,
      Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider,
      Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider,
      Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider,
      Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider,
      Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider,
      Provider<ScreenRegistry> screenRegistryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Forwards all arguments to the constructor in the same order.
    return new MessageDi_MessageListViewModelFactoryFactory(module, observeMessageListItemsUseCaseProvider, createNewConversationUseCaseProvider, markConversationAsReadUseCaseProvider, markAlertAsReadUseCaseProvider, markMessageAsReadUseCaseProvider, deleteAlertsUseCaseProvider, deleteMessagesUseCaseProvider, archiveConversationUseCaseProvider, screenRegistryProvider, dispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding instances can build the factory
   * without wrapping each one in a Provider.
   */
  public static MessageListViewModelFactory messageListViewModelFactory(MessageDi module,
      ObserveMessageListItemsUseCase observeMessageListItemsUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      MarkConversationAsReadUseCase markConversationAsReadUseCase,
      MarkAlertAsReadUseCase markAlertAsReadUseCase,
      MarkMessageAsReadUseCase markMessageAsReadUseCase,
      DeleteAlertsUseCase deleteAlertsUseCase, DeleteMessagesUseCase deleteMessagesUseCase,
      ArchiveConversationUseCase archiveConversationUseCase, ScreenRegistry screenRegistry,
      DispatcherProvider dispatcherProvider) {
    // Passes the ten values through unchanged and in order, and throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(module.messageListViewModelFactory(observeMessageListItemsUseCase, createNewConversationUseCase, markConversationAsReadUseCase, markAlertAsReadUseCase, markMessageAsReadUseCase, deleteAlertsUseCase, deleteMessagesUseCase, archiveConversationUseCase, screenRegistry, dispatcherProvider));
  }
}
