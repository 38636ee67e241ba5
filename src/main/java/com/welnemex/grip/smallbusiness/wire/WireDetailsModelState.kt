/*
 * Immutable state for the details screen. Both flags are computed once at construction: PIN entry
 * locks during progress, and approval needs exactly four PIN characters and no progress.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class WireDetailsModelState(
    override val wire: RenderableWireModelState,
    override val pin: String,
    override val showingProgress: Boolean,
    override val dialog: ConfirmationDialogViewState?,
) : WireDetailsViewState {

    override val pinEntryEnabled: Boolean = !showingProgress

    override val approveButtonEnabled: Boolean = pin.length == 4 && !showingProgress

}
