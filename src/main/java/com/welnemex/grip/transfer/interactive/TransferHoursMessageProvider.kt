/*
 * Supplies the transfer hours message to a DataProvidedLoader by fetching the primary institution
 * synchronously through an injected use case.
 */
package com.welnemex.grip.transfer.interactive

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class TransferHoursMessageProvider : DataProvidedLoader.DataProvider<String?> {

    @Inject lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    /**
     * Injection runs during construction, so the use case is set before provideData can be called.
     */
    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    override fun provideData(): String? {
        // runBlocking holds the calling thread until the use case returns, and the result may be
        // null.
        return runBlocking { requirePrimaryInstitutionUseCase.run() }.abilities.transferHoursMessage
    }
}
