/*
 * Exposes the InstitutionLinkCardSelectionViewModel.Factory binding from InstitutionModule to
 * Dagger. The constructor keeps the module and the providers for the link service, the schedulers
 * and the application. Each get call pulls a value from every provider and passes them to the
 * static method, which delegates to the module and rejects a null result. create builds this
 * factory from providers, while the static method lets callers supply the dependencies directly.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionModule_InstitutionLinkCardSelectionViewModelFactory implements Factory<InstitutionLinkCardSelectionViewModel.Factory> {
  private final InstitutionModule module;

  private final Provider<InstitutionLinkService> institutionLinkServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<GripApplication> applicationProvider;

  public InstitutionModule_InstitutionLinkCardSelectionViewModelFactory(InstitutionModule module,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.institutionLinkServiceProvider = institutionLinkServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InstitutionLinkCardSelectionViewModel.Factory get() {
    // The providers are queried on each get rather than at construction, so a failure in any of
    // them surfaces only when the view-model factory is requested.
    return institutionLinkCardSelectionViewModel(module, institutionLinkServiceProvider.get(), schedulersProvider.get(), applicationProvider.get());
  }

  public static InstitutionModule_InstitutionLinkCardSelectionViewModelFactory create(
      InstitutionModule module,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<GripApplication> applicationProvider) {
    return new InstitutionModule_InstitutionLinkCardSelectionViewModelFactory(module, institutionLinkServiceProvider, schedulersProvider, applicationProvider);
  }

  public static InstitutionLinkCardSelectionViewModel.Factory institutionLinkCardSelectionViewModel(
      InstitutionModule instance, InstitutionLinkService institutionLinkService,
      SchedulerProvider schedulerProvider, GripApplication application) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.institutionLinkCardSelectionViewModel(institutionLinkService, schedulerProvider, application));
  }
}
