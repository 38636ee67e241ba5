/*
 * Actions for the transfer account setup screen; the single case wraps a high-risk view action.
 */
package com.welnemex.grip.transfer.external

import com.welnemex.android.highrisk.ui.legacy.HighRiskViewAction

sealed class TransferAccountSetupViewAction {
    data class WrappedHighRiskAction(
        val highRiskAction: HighRiskViewAction
    ) : TransferAccountSetupViewAction()
}
