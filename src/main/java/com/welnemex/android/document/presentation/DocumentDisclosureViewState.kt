/*
 * Bundles what a document disclosure screen renders: a progress flag, an optional title and
 * disclosure, and an optional dialog paired with its type.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.document.model.DocumentDisclosure

data class DocumentDisclosureViewState(
    val showingProgress: Boolean,
    val title: String?,
    val disclosure: DocumentDisclosure?,
    val dialog: Pair<DocumentDisclosureDialogType, ConfirmationDialogViewState>?,
)
