/*
 * Read-only contract for the wire details screen; WireDetailsModelState implements it and derives
 * the two enabled flags.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface WireDetailsViewState {
    val wire: RenderableWireViewState
    val pin: String
    val pinEntryEnabled: Boolean
    val approveButtonEnabled: Boolean
    val showingProgress: Boolean
    val dialog: ConfirmationDialogViewState?
}
