/*
 * Immutable state holding a title, the note text, and flags for submitting and for showing an
 * error.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.common.ui.StringProvider

data class EditNotesViewState(
    val title: StringProvider,
    val notes: String,
    val submitting: Boolean,
    val showingError: Boolean,
)
