/*
 * Wraps the institution's document settings read from a response's settings field.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.InstitutionDocumentsSettings

data class InstitutionDocumentSettingsResult(
    val settings: InstitutionDocumentsSettings
)
