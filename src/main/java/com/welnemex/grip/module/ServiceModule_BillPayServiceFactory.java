/*
 * Builds a BillPayService on demand from a bus and a task manager, by way of
 * ServiceModule.billPayService. Each get call resolves both providers and calls the module method
 * anew; the factory itself caches nothing.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.payment.BillPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_BillPayServiceFactory implements Factory<BillPayService> {
  private final ServiceModule module;

  private final Provider<GripBus> busProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public ServiceModule_BillPayServiceFactory(ServiceModule module, Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public BillPayService get() {
    return billPayService(module, busProvider.get(), taskManagerProvider.get());
  }

  public static ServiceModule_BillPayServiceFactory create(ServiceModule module,
      Provider<GripBus> busProvider, Provider<TaskManager> taskManagerProvider) {
    return new ServiceModule_BillPayServiceFactory(module, busProvider, taskManagerProvider);
  }

  /**
   * Usable without providers when the bus and task manager are already at hand. A null return from
   * the module method is turned into a NullPointerException here rather than handed back.
   */
  public static BillPayService billPayService(ServiceModule instance, GripBus bus,
      TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.billPayService(bus, taskManager));
  }
}
