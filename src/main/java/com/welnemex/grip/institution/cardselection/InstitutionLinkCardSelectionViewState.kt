/*
 * Immutable card selection state: the cards, a progress flag and an optional dialog, where null
 * means none is shown.
 */
package com.welnemex.grip.institution.cardselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institutionlink.model.InstitutionLinkCard

data class InstitutionLinkCardSelectionViewState(
    val cards: List<InstitutionLinkCard>,
    val showProgress: Boolean,
    val confirmationDialogViewState: ConfirmationDialogViewState?,
)
