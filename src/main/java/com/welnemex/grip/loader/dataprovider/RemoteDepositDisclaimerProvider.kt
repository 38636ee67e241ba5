/*
 * Reads the remote-deposit disclaimer text from the primary institution's abilities, waiting on
 * the use case with runBlocking.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class RemoteDepositDisclaimerProvider : DataProvidedLoader.DataProvider<String?> {

    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    @Inject lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    /**
     * The result is null when the institution's abilities carry no rdcDisclaimer, which the
     * nullable type parameter allows.
     */
    override fun provideData(): String? {
        return runBlocking {
            requirePrimaryInstitutionUseCase.run()
        }.abilities.rdcDisclaimer
    }
}
