/*
 * Returns the primary institution's external transfer settings, blocking the calling thread until
 * the use case has loaded the institution.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class InstitutionExternalSettingsDataProvider @Inject constructor(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
) : DataProvidedLoader.DataProvider<ExternalTransferSettings> {

    override fun provideData(): ExternalTransferSettings {
        // No filtering or defaulting is applied; the settings are returned exactly as the loaded
        // institution holds them.
        return runBlocking { requirePrimaryInstitutionUseCase.run() }.externalTransferSettings
    }
}
