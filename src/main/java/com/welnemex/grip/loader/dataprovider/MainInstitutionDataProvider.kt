/*
 * Supplies the primary institution to a DataProvidedLoader by running the
 * require-primary-institution use case and handing back its result as is.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class MainInstitutionDataProvider : DataProvidedLoader.DataProvider<PrimaryInstitution> {

    /**
     * The init block sits above the field, which works because a lateinit field has no initializer
     * that could later overwrite the injected value.
     */
    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    @Inject lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    override fun provideData(): PrimaryInstitution {
        // runBlocking holds the calling thread until the suspending use case returns.
        return runBlocking {
            requirePrimaryInstitutionUseCase.run()
        }
    }
}
