/*
 * Gathers, in one call, the institution's documents title and the locally stored document
 * disclosure, either of which may be missing.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

class GetDocumentDisclosureUseCase(
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
) {
    data class Result(
        val title: String?,
        val disclosure: DocumentDisclosure?,
    )

    /**
     * Title is null when no institution settings are stored or they hold no title; orNull turns an
     * absent disclosure Option into null.
     */
    suspend fun run(): Result =
        Result(
            title = documentSettingsLocalDataSource.getInstitutionDocumentSettings()?.documentsTitle,
            disclosure = documentDisclosureManager.getDocumentDisclosure().orNull(),
        )
}
