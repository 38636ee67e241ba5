/*
 * Screen state for editing a travel notice. It holds raw flags and optional loaded data, and from
 * them derives the loading flag, input enablement and the delete and save button states, all
 * computed once when the state is constructed.
 */
package com.welnemex.grip.travelnotice.editing.presentation

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticesEditingButtonViewState.DISABLED
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticesEditingButtonViewState.ENABLED
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticesEditingButtonViewState.PROGRESS

internal data class TravelNoticeEditingViewState(
    val descriptionCharLimit: Option<Int>,
    val editingValues: Option<TravelNoticeEditingValuesViewState>,
    val isSubmitting: Boolean,
    val isDeleting: Boolean,
    val canShowCardStatuses: Boolean,
    val isInternationallyBlocked: Boolean,
    val dialog: ConfirmationDialogViewState?,
    val dialogType: TravelNoticesEditingDialogType?,
) {
    /**
     * Editing is allowed only when values are loaded and the card permits managing travel notices.
     */
    private val isEditingAllowed: Boolean = editingValues.fold(
        ifEmpty = { false },
        ifSome = { it.card.canManageTravelNotices },
    )
    private val hasDescription: Boolean = editingValues.fold(
        ifEmpty = { false },
        ifSome = { it.description.isNotEmpty() },
    )
    /**
     * The screen is loading until both the character limit and the editing values have arrived.
     */
    val isLoading: Boolean = descriptionCharLimit.isEmpty() || editingValues.isEmpty()
    val isInputEnabled: Boolean = !isSubmitting && !isDeleting && isEditingAllowed
    /**
     * Deleting wins over submitting, so with both flags set the button shows PROGRESS. Delete
     * stays available even when the card forbids editing.
     */
    val deleteButtonState: Option<TravelNoticesEditingButtonViewState> = when {
        isLoading -> none()
        isDeleting -> PROGRESS.some()
        isSubmitting -> DISABLED.some()
        else -> ENABLED.some()
    }
    /**
     * Save is hidden when editing isn't allowed. An empty description disables it unless a submit
     * is already in progress.
     */
    val saveButtonState: Option<TravelNoticesEditingButtonViewState> = when {
        isLoading || !isEditingAllowed -> none()
        isSubmitting -> PROGRESS.some()
        isDeleting || !hasDescription -> DISABLED.some()
        else -> ENABLED.some()
    }
}
