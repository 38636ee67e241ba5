/*
 * Immutable state for the edit-email screen: the typed email beside its original value, whether a
 * submit is running, and an optional error dialog.
 */
package com.welnemex.android.settings.presentation.email

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class EditEmailViewState(
    val email: String,
    val originalEmail: String,
    val submitting: Boolean,
    val errorDialog: ConfirmationDialogViewState?
)
