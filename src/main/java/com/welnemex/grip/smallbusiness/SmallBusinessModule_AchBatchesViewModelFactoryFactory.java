/*
 * Supplies an AchBatchesViewModel.Factory by delegating to
 * SmallBusinessModule.achBatchesViewModelFactory. get() pulls the application, the ACH batch
 * service and the scheduler provider from their providers. It passes them, in that order, to the
 * module method through the static achBatchesViewModelFactory helper. The class keeps no result,
 * so each get() call runs the module method again.
 */
package com.welnemex.grip.smallbusiness;

import com.welnemex.android.ach.usecase.AchBatchService;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmallBusinessModule_AchBatchesViewModelFactoryFactory implements Factory<AchBatchesViewModel.Factory> {
  private final SmallBusinessModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<AchBatchService> achBatchServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public SmallBusinessModule_AchBatchesViewModelFactoryFactory(SmallBusinessModule module,
      Provider<GripApplication> applicationProvider,
      Provider<AchBatchService> achBatchServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.achBatchServiceProvider = achBatchServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * The providers are queried left to right; if any of them throws, the module method is not
   * reached.
   */
  @Override
  public AchBatchesViewModel.Factory get() {
    return achBatchesViewModelFactory(module, applicationProvider.get(), achBatchServiceProvider.get(), schedulersProvider.get());
  }

  public static SmallBusinessModule_AchBatchesViewModelFactoryFactory create(
      SmallBusinessModule module, Provider<GripApplication> applicationProvider,
      Provider<AchBatchService> achBatchServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new SmallBusinessModule_AchBatchesViewModelFactoryFactory(module, applicationProvider, achBatchServiceProvider, schedulersProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * this helper either returns a non-null factory or throws.
   */
  public static AchBatchesViewModel.Factory achBatchesViewModelFactory(SmallBusinessModule instance,
      GripApplication application, AchBatchService achBatchService,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.achBatchesViewModelFactory(application, achBatchService, schedulerProvider));
  }
}
