/*
 * Carries a progress flag and an optional dialog, given as a Type paired with a possibly null
 * ConfirmationDialogViewState.
 */
package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SettingsListDialogState(
    val showInstitutionLinkProgress: Boolean,
    val dialog: Pair<Type, ConfirmationDialogViewState?>?,
) {
    enum class Type {
        REMOVE_PROFILE,
        INSTITUTION_LINK_ERROR,
    }
}
