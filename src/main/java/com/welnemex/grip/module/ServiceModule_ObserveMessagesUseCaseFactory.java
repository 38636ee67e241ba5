/*
 * Creates an ObserveMessagesUseCase from a MessageLocalDataSource through
 * ServiceModule.observeMessagesUseCase. On each get the data source provider is resolved and the
 * module method is called again; the factory caches nothing.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ObserveMessagesUseCaseFactory implements Factory<ObserveMessagesUseCase> {
  private final ServiceModule module;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  public ServiceModule_ObserveMessagesUseCaseFactory(ServiceModule module,
      Provider<MessageLocalDataSource> messageDataSourceProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
  }

  @Override
  public ObserveMessagesUseCase get() {
    return observeMessagesUseCase(module, messageDataSourceProvider.get());
  }

  public static ServiceModule_ObserveMessagesUseCaseFactory create(ServiceModule module,
      Provider<MessageLocalDataSource> messageDataSourceProvider) {
    return new ServiceModule_ObserveMessagesUseCaseFactory(module, messageDataSourceProvider);
  }

  /**
   * Lets callers that already hold a data source build the use case directly. If the module method
   * returns null, the call throws a NullPointerException instead of returning it.
   */
  public static ObserveMessagesUseCase observeMessagesUseCase(ServiceModule instance,
      MessageLocalDataSource messageDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeMessagesUseCase(messageDataSource));
  }
}
