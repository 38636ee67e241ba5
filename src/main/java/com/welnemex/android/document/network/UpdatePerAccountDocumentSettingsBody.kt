package com.welnemex.android.document.network

import com.welnemex.android.document.model.AccountDocumentsSettings

/**
 * Models the main request body for updating multiple accounts document settings.
 *
 * [settings] a list of document settings to be updated on each individual account.
 */
data class UpdatePerAccountDocumentSettingsBody(val settings: List<AccountDocumentsSettings>)
