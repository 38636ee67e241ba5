/*
 * Forwards the local data source's stream of institution document settings, the flow form of the
 * one-shot read in GetInstitutionDocumentSettingsUseCase, passing each element, nulls included,
 * through unchanged.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

import kotlinx.coroutines.flow.Flow

class ObserveInstitutionDocumentSettingsUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
) {

    /**
     * Like GetInstitutionDocumentSettingsUseCase, a null element means nothing is stored.
     */
    fun observe(): Flow<InstitutionDocumentsSettings?> =
        documentSettingsLocalDataSource.observeInstitutionDocumentSettings()
}
