/*
 * Supplies SyncMessagesUseCase instances by resolving a MessageApi, a DefaultApiErrorHandler, a
 * MessageLocalDataSource and a UserDao from Providers. It passes them to
 * UseCaseModule.syncMessagesUseCase. Providers are held from construction and read only inside
 * get(), which delegates to the static method that rejects a null module result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncMessagesUseCaseFactory implements Factory<SyncMessagesUseCase> {
  private final UseCaseModule module;

  private final Provider<MessageApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Named messageDataSourceProvider but typed as a Provider of MessageLocalDataSource; it feeds
   * the messageDataSource parameter below.
   */
  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UseCaseModule_SyncMessagesUseCaseFactory(UseCaseModule module,
      Provider<MessageApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<MessageLocalDataSource> messageDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.messageDataSourceProvider = messageDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SyncMessagesUseCase get() {
    // All four providers are read fresh on each call, and no built use case is stored between
    // calls.
    return syncMessagesUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), messageDataSourceProvider.get(), userDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static UseCaseModule_SyncMessagesUseCaseFactory create(UseCaseModule module,
      Provider<MessageApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<MessageLocalDataSource> messageDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UseCaseModule_SyncMessagesUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, messageDataSourceProvider, userDaoProvider);
  }

  /**
   * Lets callers skip Providers. A null from the module method makes checkNotNullFromProvides
   * throw NullPointerException.
   */
  public static SyncMessagesUseCase syncMessagesUseCase(UseCaseModule instance, MessageApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, MessageLocalDataSource messageDataSource,
      UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.syncMessagesUseCase(api, defaultApiErrorHandler, messageDataSource, userDao));
  }
}
