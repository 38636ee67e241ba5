/*
 * Builds a DeviceService for Dagger from a LibraryModule and providers for the device API, the
 * default error handler, a UserDao and a TaskManager. create and the constructor only store these.
 * Each get() resolves the four providers in declaration order, and the static deviceService method
 * forwards them to the module, throwing NullPointerException on a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.usecase.DeviceService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_DeviceServiceFactory implements Factory<DeviceService> {
  private final LibraryModule module;

  private final Provider<DeviceApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_DeviceServiceFactory(LibraryModule module,
      Provider<DeviceApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public DeviceService get() {
    // If any provider throws, the providers after it are not called and no DeviceService is
    // created.
    return deviceService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userDaoProvider.get(), taskManagerProvider.get());
  }

  public static LibraryModule_DeviceServiceFactory create(LibraryModule module,
      Provider<DeviceApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_DeviceServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, userDaoProvider, taskManagerProvider);
  }

  /**
   * Public and static, so the same module call and null check can be made with values resolved
   * elsewhere; argument order must match the module method.
   */
  public static DeviceService deviceService(LibraryModule instance, DeviceApi deviceApi,
      DefaultApiErrorHandler defaultApiErrorHandler, UserDao userDao, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.deviceService(deviceApi, defaultApiErrorHandler, userDao, taskManager));
  }
}
