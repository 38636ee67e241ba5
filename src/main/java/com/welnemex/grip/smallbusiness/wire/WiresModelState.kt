/*
 * Holds the wires screen state and derives the Ready and Approve lists and their count-bearing tab
 * labels from renderableWireMap once, at construction. Because these are initialized properties, a
 * copy() with a new map computes them again.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.model.WireStatus
import com.welnemex.grip.R

data class WiresModelState(
    override val step: WireStep,
    override val showLoadingProgress: Boolean,
    override val dialog: ConfirmationDialogViewState?,
    override val wireDetails: WireDetailsModelState?,
    override val showTabs: Boolean,
    override val tabSelection: WiresTabSelection,
    override val wireSuccess: WireSuccessModelState?,
    val renderableWireMap: Map<WireId, RenderableWireModelState>
): WiresViewState {
    /**
     * List order follows the map's iteration order, and a wire with any other status appears in
     * neither list.
     */
    override val renderableWiresThatAreReady = renderableWireMap
        .filter { (_, wire) -> wire.status == WireStatus.READY }
        .values
        .toList()
    override val renderableWiresThatNeedApproval = renderableWireMap
        .filter { (_, wire) -> wire.status == WireStatus.NEEDS_APPROVAL }
        .values
        .toList()

    /**
     * With three READY wires, the label is built from ready_with_count and the number 3.
     */
    override val readyTabLabel = StringProvider.stringProviderForResource(
        R.string.ready_with_count,
        renderableWiresThatAreReady.size
    )
    override val approveTabLabel = StringProvider.stringProviderForResource(
        R.string.approve_with_count,
        renderableWiresThatNeedApproval.size
    )
}
