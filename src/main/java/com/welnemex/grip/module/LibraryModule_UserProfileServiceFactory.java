/*
 * Supplies UserProfileService instances by resolving Providers for the user API, task manager,
 * error handler and user DAO and handing the results to LibraryModule.userProfileService. Each
 * get() resolves all four Providers afresh and calls the module method again, and this class
 * caches nothing.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UserProfileServiceFactory implements Factory<UserProfileService> {
  private final LibraryModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  public LibraryModule_UserProfileServiceFactory(LibraryModule module,
      Provider<UserApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserProfileService get() {
    // Resolution follows the argument list: API, task manager, error handler, then DAO. The module
    // method runs only after all four have returned.
    return userProfileService(module, apiProvider.get(), taskManagerProvider.get(), defaultApiErrorHandlerProvider.get(), userDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, for callers that need the factory object
   * rather than a service instance.
   */
  public static LibraryModule_UserProfileServiceFactory create(LibraryModule module,
      Provider<UserApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider) {
    return new LibraryModule_UserProfileServiceFactory(module, apiProvider, taskManagerProvider, defaultApiErrorHandlerProvider, userDaoProvider);
  }

  public static UserProfileService userProfileService(LibraryModule instance, UserApi api,
      TaskManager taskManager, DefaultApiErrorHandler defaultApiErrorHandler, UserDao userDao) {
    // A null from the module method becomes a NullPointerException here, so consumers never
    // receive a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.userProfileService(api, taskManager, defaultApiErrorHandler, userDao));
  }
}
