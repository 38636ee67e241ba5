/*
 * Read-only contract that the wires screen renders from: the current step, loading and dialog
 * state, optional details and success state, the selected tab, and the Ready and Approve lists
 * with their tab labels.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface WiresViewState {
    val step: WireStep
    val showLoadingProgress: Boolean
    val dialog: ConfirmationDialogViewState?
    val wireDetails: WireDetailsViewState?
    val showTabs: Boolean
    val tabSelection: WiresTabSelection
    val wireSuccess: WireSuccessViewState?

    val renderableWiresThatAreReady: List<RenderableWireViewState>
    val renderableWiresThatNeedApproval: List<RenderableWireViewState>
    val readyTabLabel: StringProvider
    val approveTabLabel: StringProvider
}
