/*
 * Supplies RemoteDepositService objects by resolving a deposit API, an error handler, a user id
 * and a task manager and passing them to LibraryModule.remoteDepositService. Construction only
 * stores providers. Each get() resolves all four, and the static helper rejects a null result.
 * Unlike the transaction factory, this factory fetches the user id eagerly on each get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.deposit.network.DepositApi;
import com.welnemex.android.deposit.usecase.RemoteDepositService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.model.UserId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_RemoteDepositServiceFactory implements Factory<RemoteDepositService> {
  private final LibraryModule module;

  private final Provider<DepositApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserId> userIdProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_RemoteDepositServiceFactory(
      LibraryModule module,
      Provider<DepositApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public RemoteDepositService get() {
    // Provider calls follow the module method's parameter order: API, error handler, user id, then
    // task manager. Each call produces a fresh module invocation.
    return remoteDepositService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userIdProvider.get(), taskManagerProvider.get());
  }

  public static LibraryModule_RemoteDepositServiceFactory create(
      LibraryModule module,
      Provider<DepositApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_RemoteDepositServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, userIdProvider, taskManagerProvider);
  }

  /**
   * Usable directly when the four dependencies are already at hand; a null return from the module
   * becomes a NullPointerException.
   */
  public static RemoteDepositService remoteDepositService(LibraryModule instance, DepositApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, UserId userId, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.remoteDepositService(api, defaultApiErrorHandler, userId, taskManager));
  }
}
