/*
 * Supplies a MarkMessageAsReadUseCase to Dagger by resolving a MessageLocalDataSource and a
 * DateUtil.CurrentTimeProvider from their providers and passing both to the
 * updateMessageReadStatusUseCase method of a MessageDi module. The constructor and create() only
 * store the module and the two providers. Nothing is resolved until get() runs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_UpdateMessageReadStatusUseCaseFactory implements Factory<MarkMessageAsReadUseCase> {
  private final MessageDi module;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public MessageDi_UpdateMessageReadStatusUseCaseFactory(MessageDi module,
      Provider<MessageLocalDataSource> messageDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public MarkMessageAsReadUseCase get() {
    // Nothing is cached. Every call resolves both providers again and calls the module again, so
    // whether the use case is shared depends on how this binding is scoped.
    return updateMessageReadStatusUseCase(module, messageDataSourceProvider.get(), currentTimeProvider.get());
  }

  public static MessageDi_UpdateMessageReadStatusUseCaseFactory create(MessageDi module,
      Provider<MessageLocalDataSource> messageDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new MessageDi_UpdateMessageReadStatusUseCaseFactory(module, messageDataSourceProvider, currentTimeProvider);
  }

  public static MarkMessageAsReadUseCase updateMessageReadStatusUseCase(MessageDi instance,
      MessageLocalDataSource messageDataSource, DateUtil.CurrentTimeProvider currentTimeProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so an injection site never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.updateMessageReadStatusUseCase(messageDataSource, currentTimeProvider));
  }
}
