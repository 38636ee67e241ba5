/*
 * Supplies a MessageDetailsViewModelFactory by resolving the observe-details, mark-as-read and
 * delete-messages use cases plus a DispatcherProvider, and handing them in that order to
 * MessageDi's provideMessageDetailsViewModelFactory. Each get() repeats the four lookups and the
 * module call, with no caching in between. create() only forwards to the constructor. The static
 * provide method is the one place where the module is invoked and its result checked against null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ProvideMessageDetailsViewModelFactoryFactory implements Factory<MessageDetailsViewModelFactory> {
  /**
   * Kept for the object's lifetime, so each get() builds through the same module instance.
   */
  private final MessageDi module;

  private final Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider;

  private final Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider;

  private final Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public MessageDi_ProvideMessageDetailsViewModelFactoryFactory(MessageDi module,
      Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider,
      Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeMessageDetailsUseCaseProvider = observeMessageDetailsUseCaseProvider;
    this.markMessageAsReadUseCaseProvider = markMessageAsReadUseCaseProvider;
    this.deleteMessagesUseCaseProvider = deleteMessagesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MessageDetailsViewModelFactory get() {
    // Resolves the four providers left to right on each call; an exception from any of them aborts
    // the call before the module method runs.
    return provideMessageDetailsViewModelFactory(module, observeMessageDetailsUseCaseProvider.get(), markMessageAsReadUseCaseProvider.get(), deleteMessagesUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static MessageDi_ProvideMessageDetailsViewModelFactoryFactory create(MessageDi module,
      Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider,
      Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageDi_ProvideMessageDetailsViewModelFactoryFactory(module, observeMessageDetailsUseCaseProvider, markMessageAsReadUseCaseProvider, deleteMessagesUseCaseProvider, dispatchersProvider);
  }

  /**
   * Static entry point for callers that already hold the four values. It skips the provider
   * lookups but keeps the not-null check on the module's result, so a null return fails here with
   * a NullPointerException.
   */
  public static MessageDetailsViewModelFactory provideMessageDetailsViewModelFactory(
      MessageDi instance,
      ObserveMessageDetailsUseCase observeMessageDetailsUseCase,
      MarkMessageAsReadUseCase markMessageAsReadUseCase,
      DeleteMessagesUseCase deleteMessagesUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDetailsViewModelFactory(observeMessageDetailsUseCase, markMessageAsReadUseCase, deleteMessagesUseCase, dispatchers));
  }
}
