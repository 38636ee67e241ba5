/*
 * Supplies an AlertConfigurationService to Dagger from a LibraryModule and providers for a
 * UserDao, the alert API, a TaskManager and the default error handler. get() resolves the four
 * providers, and the static alertConfigurationService method forwards them to the module, raising
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.usecase.AlertConfigurationService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_AlertConfigurationServiceFactory implements Factory<AlertConfigurationService> {
  private final LibraryModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AlertApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get() is called.
   */
  public LibraryModule_AlertConfigurationServiceFactory(LibraryModule module,
      Provider<UserDao> userDaoProvider, Provider<AlertApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AlertConfigurationService get() {
    // Providers are read in argument order, userDao first and errorHandler last. Each call to
    // get() reads them again, so results share nothing unless a provider itself returns the same
    // instance.
    return alertConfigurationService(module, userDaoProvider.get(), apiProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get());
  }

  public static LibraryModule_AlertConfigurationServiceFactory create(LibraryModule module,
      Provider<UserDao> userDaoProvider, Provider<AlertApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new LibraryModule_AlertConfigurationServiceFactory(module, userDaoProvider, apiProvider, taskManagerProvider, errorHandlerProvider);
  }

  public static AlertConfigurationService alertConfigurationService(LibraryModule instance,
      UserDao userDao, AlertApi alertApi, TaskManager taskManager,
      DefaultApiErrorHandler errorHandler) {
    // Values are passed positionally, so this parameter order must match the module method's
    // signature.
    return Preconditions.checkNotNullFromProvides(instance.alertConfigurationService(userDao, alertApi, taskManager, errorHandler));
  }
}
