/*
 * Reads the stored document settings once, either per-account settings lists or a single
 * DocumentsSettings, and wraps them in an Option so a null from storage becomes None.
 */
package com.welnemex.android.document.usecase

import arrow.core.Option
import arrow.core.toOption
import arrow.generic.coproduct2.Coproduct2

import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

class GetDocumentSettingsUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
) {

    suspend fun run(): Option<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>> = documentSettingsLocalDataSource.getDocumentSettings().toOption()
}
