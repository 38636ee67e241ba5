/*
 * Holds the detail state for one payment or request, identified by a two-way coproduct of their
 * ids. It also carries an optional dialog. It implements ActivityDetailViewState by passing its
 * constructor values through and deriving the dialog view state from the dialog.
 */
package com.welnemex.zelle.ui.activity.detail

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestId

data class ActivityDetailModalState(
    val activityId: Coproduct2<PaymentId, RequestId>,
    override val isLoading: Boolean,
    override val title: StringProvider,
    override val status: StatusViewState?,
    override val amount: StringProvider,
    override val otherPartyText: StringProvider,
    override val enrolledAsText: StringProvider?,
    override val token: String?,
    override val historyStates: List<HistoryItemViewState>,
    override val action1: Pair<StringProvider, () -> Unit>?,
    override val action2: Pair<StringProvider, () -> Unit>?,
    val dialog: Dialog?,
    override val progressViewState: StringProvider?
) : ActivityDetailViewState {
    /**
     * Null when no dialog is set. Because it is declared in the body, it is left out of equals,
     * hashCode and toString, and copy recomputes it from the new dialog.
     */
    override val dialogViewState: ConfirmationDialogViewState? = dialog?.let { it.state }
}
