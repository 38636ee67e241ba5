/*
 * Forwards the local data source's stream of document settings, each element holding either
 * account-level settings lists or one DocumentsSettings, without filtering or mapping. Unlike the
 * Get use case, null elements are not wrapped in an Option.
 */
package com.welnemex.android.document.usecase

import arrow.generic.coproduct2.Coproduct2

import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

import kotlinx.coroutines.flow.Flow

class ObserveDocumentSettingsDataUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
) {
    /**
     * Stream counterpart of GetDocumentSettingsUseCase. A null element means nothing is stored.
     */
    fun observe(): Flow<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>?> =
        documentSettingsLocalDataSource.observeDocumentSettings()
}
