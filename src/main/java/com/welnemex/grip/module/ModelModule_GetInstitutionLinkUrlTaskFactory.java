/*
 * Wraps ModelModule.getInstitutionLinkUrlTask as a Dagger Factory: create() stores four providers,
 * get() resolves them, and the static method invokes the module and null-checks its result. The
 * task manager, bus, link service and schedulers are pulled fresh on each get(), and a new task
 * comes back each time because the module method constructs one on every call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.model.GetInstitutionLinkUrlTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_GetInstitutionLinkUrlTaskFactory implements Factory<GetInstitutionLinkUrlTask> {
  private final ModelModule module;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Supplies the GripBus that is passed to the module as its gripBus parameter.
   */
  private final Provider<GripBus> busProvider;

  private final Provider<InstitutionLinkService> institutionLinkServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public ModelModule_GetInstitutionLinkUrlTaskFactory(ModelModule module,
      Provider<TaskManager> taskManagerProvider, Provider<GripBus> busProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.taskManagerProvider = taskManagerProvider;
    this.busProvider = busProvider;
    this.institutionLinkServiceProvider = institutionLinkServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetInstitutionLinkUrlTask get() {
    // The argument order matches the module's parameters (taskManager, then bus), and the module
    // swaps the first two for the task constructor, so reordering here would mismatch the
    // parameter types.
    return getInstitutionLinkUrlTask(module, taskManagerProvider.get(), busProvider.get(), institutionLinkServiceProvider.get(), schedulersProvider.get());
  }

  public static ModelModule_GetInstitutionLinkUrlTaskFactory create(ModelModule module,
      Provider<TaskManager> taskManagerProvider, Provider<GripBus> busProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new ModelModule_GetInstitutionLinkUrlTaskFactory(module, taskManagerProvider, busProvider, institutionLinkServiceProvider, schedulersProvider);
  }

  /**
   * Static entry point used by get(), which callers holding resolved values can also use directly
   * to skip the providers.
   */
  public static GetInstitutionLinkUrlTask getInstitutionLinkUrlTask(ModelModule instance,
      TaskManager taskManager, GripBus gripBus, InstitutionLinkService service,
      SchedulerProvider schedulers) {
    // Any null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkUrlTask(taskManager, gripBus, service, schedulers));
  }
}
