package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsSettings

/**
 * Models the main request body for updating all accounts document settings.
 *
 * [settings] the document settings to be updated.
 */
data class UpdateAllAccountsDocumentSettingsBody(val settings: DocumentsSettings)
