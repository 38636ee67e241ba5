/*
 * Yields a MessagesChangeProcessor from SyncLayerModule.messageChangeProcessor, given a user DAO,
 * a message API, a message local data source and a default API error handler. It has the same
 * shape as the alert change processor factory, with message types in place of alert types. The
 * module and providers are fixed when the object is built. Every get resolves all four providers
 * again and calls the module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLayerModule_MessageChangeProcessorFactory implements Factory<MessagesChangeProcessor> {
  private final SyncLayerModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<MessageApi> apiProvider;

  private final Provider<MessageLocalDataSource> messagesDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncLayerModule_MessageChangeProcessorFactory(SyncLayerModule module,
      Provider<UserDao> userDaoProvider, Provider<MessageApi> apiProvider,
      Provider<MessageLocalDataSource> messagesDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.messagesDataSourceProvider = messagesDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public MessagesChangeProcessor get() {
    // The fields messagesDataSourceProvider and apiProvider feed the parameters named
    // messageLocalDataSource and messageApi. Providers are asked in order, starting with
    // userDaoProvider, and a throw from any of them stops the rest.
    return messageChangeProcessor(module, userDaoProvider.get(), apiProvider.get(), messagesDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncLayerModule_MessageChangeProcessorFactory create(SyncLayerModule module,
      Provider<UserDao> userDaoProvider, Provider<MessageApi> apiProvider,
      Provider<MessageLocalDataSource> messagesDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncLayerModule_MessageChangeProcessorFactory(module, userDaoProvider, apiProvider, messagesDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Callers with the four dependencies already resolved can use this directly. If the module
   * method returns null, a NullPointerException is thrown instead, so the returned processor is
   * never null.
   */
  public static MessagesChangeProcessor messageChangeProcessor(SyncLayerModule instance,
      UserDao userDao, MessageApi messageApi, MessageLocalDataSource messageLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.messageChangeProcessor(userDao, messageApi, messageLocalDataSource, defaultApiErrorHandler));
  }
}
