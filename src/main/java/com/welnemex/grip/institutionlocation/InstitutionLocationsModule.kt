/*
 * Dagger module that supplies the factory for InstitutionLocationsViewModel, passing in the Play
 * Services helper, the application and the use case that fetches institution locations.
 */
package com.welnemex.grip.institutionlocation

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.util.GooglePlayServicesUtil

import dagger.Provides

@dagger.Module
class InstitutionLocationsModule {
    /**
     * Dagger fills each parameter from the graph; without a scope annotation, every injection gets
     * a new factory.
     */
    @Provides
    fun institutionLocationsViewModelFactory(googlePlayServicesUtil: GooglePlayServicesUtil,
                                             application: GripApplication,
                                             getInstitutionLocationsUseCase: GetInstitutionLocationsUseCase) =
        InstitutionLocationsViewModel.Factory(googlePlayServicesUtil, application, getInstitutionLocationsUseCase)
}
