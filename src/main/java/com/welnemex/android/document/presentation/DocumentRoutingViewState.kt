/*
 * State of the document routing screen: a title given as a StringProvider, plus an optional dialog
 * tagged with its kind.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import kotlin.Pair

data class DocumentRoutingViewState(
        val documentsTitle: StringProvider,
        val dialog: Pair<DocumentRoutingDialogType, ConfirmationDialogViewState>?
)
