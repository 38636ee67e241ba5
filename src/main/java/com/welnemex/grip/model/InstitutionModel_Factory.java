/*
 * Supplies InstitutionModel instances to Dagger from an event bus, a task manager, two institution
 * use cases and a GetInstitutionLinkUrlTask. get() resolves the bus and task manager at once and
 * defers the other three behind Lazy wrappers, so search, location lookup and link-URL work are
 * only built when the model first uses them.
 */
package com.welnemex.grip.model;

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionModel_Factory implements Factory<InstitutionModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;

  private final Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;

  /**
   * GetInstitutionLinkUrlTask has no import, so it resolves from this same package, and it is
   * deferred just like the two use cases.
   */
  private final Provider<GetInstitutionLinkUrlTask> getInstitutionLinkUrlTaskProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public InstitutionModel_Factory(Provider<GripBus> busProvider,
      Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider,
      Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider,
      Provider<GetInstitutionLinkUrlTask> getInstitutionLinkUrlTaskProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.busProvider = busProvider;
    this.institutionSearchUseCaseProvider = institutionSearchUseCaseProvider;
    this.getInstitutionLocationsUseCaseProvider = getInstitutionLocationsUseCaseProvider;
    this.getInstitutionLinkUrlTaskProvider = getInstitutionLinkUrlTaskProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public InstitutionModel get() {
    // A fresh Lazy is made for each of the three deferred dependencies on every call, so each
    // InstitutionModel memoizes its own copies. A model that never searches, for instance, never
    // triggers the search provider at all.
    return newInstance(busProvider.get(), DoubleCheck.lazy(institutionSearchUseCaseProvider), DoubleCheck.lazy(getInstitutionLocationsUseCaseProvider), DoubleCheck.lazy(getInstitutionLinkUrlTaskProvider), taskManagerProvider.get());
  }

  public static InstitutionModel_Factory create(Provider<GripBus> busProvider,
      Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider,
      Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider,
      Provider<GetInstitutionLinkUrlTask> getInstitutionLinkUrlTaskProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new InstitutionModel_Factory(busProvider, institutionSearchUseCaseProvider, getInstitutionLocationsUseCaseProvider, getInstitutionLinkUrlTaskProvider, taskManagerProvider);
  }

  /**
   * Argument order here is bus, three Lazy values, then task manager, the same order get()
   * supplies.
   */
  public static InstitutionModel newInstance(GripBus bus,
      Lazy<InstitutionSearchUseCase> institutionSearchUseCaseLazy,
      Lazy<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseLazy,
      Lazy<GetInstitutionLinkUrlTask> getInstitutionLinkUrlTaskLazy, TaskManager taskManager) {
    return new InstitutionModel(bus, institutionSearchUseCaseLazy, getInstitutionLocationsUseCaseLazy, getInstitutionLinkUrlTaskLazy, taskManager);
  }
}
