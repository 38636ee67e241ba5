/*
 * Reads the institution document settings once from local storage and passes them through
 * unchanged, returning null as the data source gives it.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

class GetInstitutionDocumentSettingsUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
) {
    suspend fun run(): InstitutionDocumentsSettings? =
        documentSettingsLocalDataSource.getInstitutionDocumentSettings()
}
