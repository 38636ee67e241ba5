/*
 * Reducer that opens a dialog of the reject-request confirmation type, replacing any dialog
 * already in the state while leaving the progress view and loading flag untouched.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

internal object ConfirmRejectRequest : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(state: ActivityDetailModalState): ActivityDetailModalState {
        // Built by position like the other confirmations: true, null, the decline question, the
        // decline-request label and the keep-request string also used by the cancel-request
        // confirmation, then null.
        return state.copy(
            dialog = Dialog(
                Dialog.Type.REJECT_REQUEST_CONFIRMATION,
                ConfirmationDialogViewState(
                    true,
                    null,
                    StringProvider.stringProviderForResource(R.string.zelle_are_you_sure_decline_request),
                    StringProvider.stringProviderForResource(R.string.zelle_decline_request),
                    StringProvider.stringProviderForResource(R.string.zelle_keep_request),
                    null,
                ),
            ),
        )
    }
}
