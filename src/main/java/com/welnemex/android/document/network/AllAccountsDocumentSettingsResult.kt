/*
 * Holds the document settings that apply to all accounts at once.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsSettings

data class AllAccountsDocumentSettingsResult(
    val settings: DocumentsSettings
)
