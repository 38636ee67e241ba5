/*
 * Carries the list of per-account document settings that its deserializer builds.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.AccountDocumentsSettings

data class PerAccountDocumentSettingsResult(
    val settings: List<AccountDocumentsSettings>,
)
