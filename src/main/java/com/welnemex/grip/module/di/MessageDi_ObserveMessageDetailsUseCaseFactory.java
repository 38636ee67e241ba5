/*
 * Produces an ObserveMessageDetailsUseCase that MessageDi builds from a MessageLocalDataSource.
 * get() resolves the data source from its provider, and the static method makes the module call
 * and adds a null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ObserveMessageDetailsUseCaseFactory implements Factory<ObserveMessageDetailsUseCase> {
  private final MessageDi module;

  /**
   * Named messageDataSourceProvider but typed as MessageLocalDataSource; it is read lazily in
   * get().
   */
  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  public MessageDi_ObserveMessageDetailsUseCaseFactory(MessageDi module,
      Provider<MessageLocalDataSource> messageDataSourceProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
  }

  @Override
  public ObserveMessageDetailsUseCase get() {
    // Asks the provider again on each call before the module method runs.
    return observeMessageDetailsUseCase(module, messageDataSourceProvider.get());
  }

  public static MessageDi_ObserveMessageDetailsUseCaseFactory create(MessageDi module,
      Provider<MessageLocalDataSource> messageDataSourceProvider) {
    return new MessageDi_ObserveMessageDetailsUseCaseFactory(module, messageDataSourceProvider);
  }

  public static ObserveMessageDetailsUseCase observeMessageDetailsUseCase(MessageDi module,
      MessageLocalDataSource messageDataSource) {
    // A null use case from the module fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.observeMessageDetailsUseCase(messageDataSource));
  }
}
