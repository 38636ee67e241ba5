/*
 * Supplies PasswordService objects to the dependency graph by resolving a password API, a task
 * manager and an API error handler, then handing them to LibraryModule.passwordService. The
 * constructor stores the module and three providers. get() resolves every provider at call time
 * and routes through the static passwordService, which turns a null from the module into an
 * exception. Nothing is cached here, so each get() asks the module again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.password.usecase.PasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_PasswordServiceFactory implements Factory<PasswordService> {
  private final LibraryModule module;

  private final Provider<PasswordApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public LibraryModule_PasswordServiceFactory(
      LibraryModule module,
      Provider<PasswordApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PasswordService get() {
    // All three providers are resolved in argument order before the module is called, so a
    // provider that throws stops the module method from running.
    return passwordService(module, apiProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get());
  }

  public static LibraryModule_PasswordServiceFactory create(
      LibraryModule module,
      Provider<PasswordApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new LibraryModule_PasswordServiceFactory(module, apiProvider, taskManagerProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the service without a factory
   * object.
   */
  public static PasswordService passwordService(LibraryModule instance,
      PasswordApi api, TaskManager taskManager, DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.passwordService(api, taskManager, errorHandler));
  }
}
