/*
 * Supplies a DeleteMessagesUseCase that MessageDi builds from a MessageLocalDataSource. get()
 * resolves the data source from its provider and hands it to the static method, which calls the
 * module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_DeleteMessagesUseCaseFactory implements Factory<DeleteMessagesUseCase> {
  private final MessageDi module;

  /**
   * Named messageDataSourceProvider but typed as MessageLocalDataSource; it is the only dependency
   * the use case receives here.
   */
  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  public MessageDi_DeleteMessagesUseCaseFactory(MessageDi module,
      Provider<MessageLocalDataSource> messageDataSourceProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
  }

  @Override
  public DeleteMessagesUseCase get() {
    // Each call resolves the provider again; this class keeps no instance between calls.
    return deleteMessagesUseCase(module, messageDataSourceProvider.get());
  }

  public static MessageDi_DeleteMessagesUseCaseFactory create(MessageDi module,
      Provider<MessageLocalDataSource> messageDataSourceProvider) {
    return new MessageDi_DeleteMessagesUseCaseFactory(module, messageDataSourceProvider);
  }

  public static DeleteMessagesUseCase deleteMessagesUseCase(MessageDi module,
      MessageLocalDataSource messageDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.deleteMessagesUseCase(messageDataSource));
  }
}
