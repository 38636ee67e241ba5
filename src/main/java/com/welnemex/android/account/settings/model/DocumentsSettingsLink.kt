/*
 * Pairs an institution link with an accompanying text string for documents settings.
 */
package com.welnemex.android.account.settings.model

import com.welnemex.android.institution.model.InstitutionLink

data class DocumentsSettingsLink(
    val link: InstitutionLink,
    val text: String,
)
