/*
 * Immutable EULA screen state: text, identifier, and an optional confirmation dialog.
 */
package com.welnemex.grip.signin.eula

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SignInEulaModelState(
    val eulaText: String,
    val dialog: ConfirmationDialogViewState?,
    val eulaId: String,
)
