/*
 * Supplies WireService instances by combining the wire API, an error handler, a UserId and a task
 * manager through LibraryModule.wireService. Each get() resolves all four Providers and runs the
 * module method again via the static helper, which throws on a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.wire.network.WireApi;
import com.welnemex.android.wire.usecase.WireService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_WireServiceFactory implements Factory<WireService> {
  private final LibraryModule module;

  private final Provider<WireApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Unlike the other dependencies, this is a model value. Because it is fetched on each get(), a
   * service built later receives whatever UserId the binding yields at that time.
   */
  private final Provider<UserId> userIdProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_WireServiceFactory(LibraryModule module, Provider<WireApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider, Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public WireService get() {
    // The UserId is resolved third, after the API and error handler and before the task manager,
    // matching the module method's parameter order.
    return wireService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userIdProvider.get(), taskManagerProvider.get());
  }

  public static LibraryModule_WireServiceFactory create(LibraryModule module,
      Provider<WireApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider, Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_WireServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, userIdProvider, taskManagerProvider);
  }

  public static WireService wireService(LibraryModule instance, WireApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, UserId userId, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.wireService(api, defaultApiErrorHandler, userId, taskManager));
  }
}
