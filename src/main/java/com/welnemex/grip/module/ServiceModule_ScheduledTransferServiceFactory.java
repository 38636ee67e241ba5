/*
 * Provides a ScheduledTransferService built by ServiceModule.scheduledTransferService from a bus,
 * a DefaultApiErrorHandler and a task manager. The module and the three providers are stored at
 * construction. Each get resolves all three providers and invokes the module method again, with no
 * caching in this class.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ScheduledTransferServiceFactory implements Factory<ScheduledTransferService> {
  private final ServiceModule module;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public ServiceModule_ScheduledTransferServiceFactory(ServiceModule module,
      Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public ScheduledTransferService get() {
    // The bus is resolved first, then the error handler, then the task manager, because Java
    // evaluates arguments left to right. An exception from one provider stops the later ones and
    // the module call.
    return scheduledTransferService(module, busProvider.get(), defaultApiErrorHandlerProvider.get(), taskManagerProvider.get());
  }

  public static ServiceModule_ScheduledTransferServiceFactory create(ServiceModule module,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new ServiceModule_ScheduledTransferServiceFactory(module, busProvider, defaultApiErrorHandlerProvider, taskManagerProvider);
  }

  /**
   * This static path skips the providers when the three dependencies are already in hand. A null
   * from the module method is rejected with a NullPointerException, so the result is always
   * non-null.
   */
  public static ScheduledTransferService scheduledTransferService(ServiceModule instance,
      GripBus bus, DefaultApiErrorHandler defaultApiErrorHandler, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.scheduledTransferService(bus, defaultApiErrorHandler, taskManager));
  }
}
