/*
 * Returns the primary institution's balance settings without entries of type
 * NOT_RECOGNIZED_BY_CLIENT. The no-argument provideData blocks to load the institution, then
 * delegates to the overload.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class InstitutionBalanceSettingsDataProvider @Inject constructor(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
) : DataProvidedLoader.DataProvider<List<InstitutionBalanceSettings>> {

    override fun provideData(): List<InstitutionBalanceSettings> {
        return provideData(runBlocking { requirePrimaryInstitutionUseCase.run() })
    }

    /**
     * Callers that already hold a PrimaryInstitution can use this overload to skip the load.
     */
    fun provideData(primaryInstitution: PrimaryInstitution): List<InstitutionBalanceSettings> {
        // The filter keeps the original order. If every entry is unrecognised, the result is an
        // empty list.
        return primaryInstitution.balanceSettings.filter {
            it.type != BalanceType.NOT_RECOGNIZED_BY_CLIENT
        }
    }
}
