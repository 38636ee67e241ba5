/*
 * Supplies an ObservePluginFrameworkCardViewStateUseCase. It resolves a SchedulerProvider, an
 * InstitutionLinkService and a TaskManager and forwards them to
 * DashboardDi.observePluginFrameworkCardViewStateUseCase. Resolution happens only in get, once per
 * provider per call. The static builder skips the providers and throws NullPointerException if the
 * module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory implements Factory<ObservePluginFrameworkCardViewStateUseCase> {
  private final DashboardDi module;

  /**
   * Here the scheduler source comes first in both the constructor and the module call, unlike the
   * payment and transaction factories, where it comes last.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<InstitutionLinkService> institutionLinkServiceProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory(DashboardDi module,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.institutionLinkServiceProvider = institutionLinkServiceProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public ObservePluginFrameworkCardViewStateUseCase get() {
    // The argument order (schedulers, link service, task manager) follows the module method's
    // parameters exactly. Swapping two of them would not compile, because their types differ.
    return observePluginFrameworkCardViewStateUseCase(module, schedulersProvider.get(), institutionLinkServiceProvider.get(), taskManagerProvider.get());
  }

  public static DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory create(
      DashboardDi module, Provider<SchedulerProvider> schedulersProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory(module, schedulersProvider, institutionLinkServiceProvider, taskManagerProvider);
  }

  public static ObservePluginFrameworkCardViewStateUseCase observePluginFrameworkCardViewStateUseCase(
      DashboardDi instance, SchedulerProvider schedulers,
      InstitutionLinkService institutionLinkService, TaskManager taskManager) {
    // A null from the module is rejected with NullPointerException before it can be returned.
    return Preconditions.checkNotNullFromProvides(instance.observePluginFrameworkCardViewStateUseCase(schedulers, institutionLinkService, taskManager));
  }
}
