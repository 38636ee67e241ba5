/*
 * Builds an AchBatchService for Dagger from a LibraryModule and four providers: the ACH API, the
 * default error handler, the user id and the task manager. Each get() resolves all four providers
 * in that order. The static achBatchService method then passes the values to the module and
 * refuses a null result. Nothing is cached here, so every get() yields whatever the module returns
 * for that call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ach.network.AchApi;
import com.welnemex.android.ach.usecase.AchBatchService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.model.UserId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_AchBatchServiceFactory implements Factory<AchBatchService> {
  private final LibraryModule module;

  private final Provider<AchApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserId> userIdProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_AchBatchServiceFactory(LibraryModule module, Provider<AchApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider, Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public AchBatchService get() {
    // Java evaluates arguments left to right, so apiProvider is asked first and
    // taskManagerProvider last. If a provider throws, the later ones do not run.
    return achBatchService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userIdProvider.get(), taskManagerProvider.get());
  }

  public static LibraryModule_AchBatchServiceFactory create(LibraryModule module,
      Provider<AchApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider, Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_AchBatchServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, userIdProvider, taskManagerProvider);
  }

  public static AchBatchService achBatchService(LibraryModule instance, AchApi achApi,
      DefaultApiErrorHandler defaultApiErrorHandler, UserId userId, TaskManager taskManager) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.achBatchService(achApi, defaultApiErrorHandler, userId, taskManager));
  }
}
