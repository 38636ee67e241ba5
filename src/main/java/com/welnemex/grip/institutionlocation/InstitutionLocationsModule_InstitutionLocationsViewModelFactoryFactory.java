/*
 * Adapts a provides method on InstitutionLocationsModule into a Dagger Factory for
 * InstitutionLocationsViewModel.Factory. On every get() it takes the Google Play services helper,
 * the application and the locations use case from its providers. It then calls the module's method
 * with them and returns the result. The static institutionLocationsViewModelFactory method does
 * the actual call, so a component can skip the providers and pass values directly. There is no
 * caching here: each get() runs the module method again, so any sharing of the factory depends on
 * how the component scopes it.
 */
package com.welnemex.grip.institutionlocation;

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.util.GooglePlayServicesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory implements Factory<InstitutionLocationsViewModel.Factory> {
  /**
   * The module instance is kept as a value, not a provider, because the provides method is an
   * instance method of this module.
   */
  private final InstitutionLocationsModule module;

  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;

  public InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory(
      InstitutionLocationsModule module,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<GripApplication> applicationProvider,
      Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider) {
    this.module = module;
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.applicationProvider = applicationProvider;
    this.getInstitutionLocationsUseCaseProvider = getInstitutionLocationsUseCaseProvider;
  }

  @Override
  public InstitutionLocationsViewModel.Factory get() {
    // Arguments are fetched in the order the module method declares them, and each comes fresh
    // from its provider.
    return institutionLocationsViewModelFactory(module, googlePlayServicesUtilProvider.get(), applicationProvider.get(), getInstitutionLocationsUseCaseProvider.get());
  }

  public static InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory create(
      InstitutionLocationsModule module,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<GripApplication> applicationProvider,
      Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider) {
    return new InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory(module, googlePlayServicesUtilProvider, applicationProvider, getInstitutionLocationsUseCaseProvider);
  }

  public static InstitutionLocationsViewModel.Factory institutionLocationsViewModelFactory(
      InstitutionLocationsModule instance,
      GooglePlayServicesUtil googlePlayServicesUtil, GripApplication application,
      GetInstitutionLocationsUseCase getInstitutionLocationsUseCase) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null. A null factory therefore fails here and never reaches the injected class.
    return Preconditions.checkNotNullFromProvides(instance.institutionLocationsViewModelFactory(googlePlayServicesUtil, application, getInstitutionLocationsUseCase));
  }
}
