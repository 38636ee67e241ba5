/*
 * Supplies UsernameService instances from the same four dependency types the profile factory uses:
 * user API, task manager, error handler and user DAO. get() resolves each Provider and calls
 * LibraryModule.usernameService through the static helper, which rejects a null result. Nothing is
 * cached between calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UsernameService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UsernameServiceFactory implements Factory<UsernameService> {
  private final LibraryModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Named errorHandlerProvider here, but it has the same DefaultApiErrorHandler type that the
   * other factories hold in defaultApiErrorHandlerProvider.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  public LibraryModule_UsernameServiceFactory(LibraryModule module, Provider<UserApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UsernameService get() {
    // All four Providers are resolved in argument order before the module method runs, and an
    // exception from any of them ends the call there.
    return usernameService(module, apiProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get(), userDaoProvider.get());
  }

  public static LibraryModule_UsernameServiceFactory create(LibraryModule module,
      Provider<UserApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<UserDao> userDaoProvider) {
    return new LibraryModule_UsernameServiceFactory(module, apiProvider, taskManagerProvider, errorHandlerProvider, userDaoProvider);
  }

  public static UsernameService usernameService(LibraryModule instance, UserApi api,
      TaskManager taskManager, DefaultApiErrorHandler errorHandler, UserDao userDao) {
    // A null return from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.usernameService(api, taskManager, errorHandler, userDao));
  }
}
