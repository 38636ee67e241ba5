/*
 * Reducer that shows an unable-to-confirm dialog whose message says the payment could not be
 * confirmed, with a single OK button. The ACCEPT_REQUEST_UNHANDLED_ERROR type is what lets the
 * screen tell this dialog from the others that share the acceptRequestDialog slot.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * Only acceptRequestDialog and isSending change; copy carries every other field over as it was.
 */
internal object AcceptRequestReviewViewModelOnAcceptRequestUnhandledError :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    /**
     * Overwrites any existing dialog and turns off isSending so the screen is no longer shown as
     * busy.
     */
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(
            acceptRequestDialog =
                Dialog(
                    type = DialogType.ACCEPT_REQUEST_UNHANDLED_ERROR,
                    state =
                        ConfirmationDialogViewState(
                            false,
                            title =
                                StringProvider.stringProviderForResource(R.string.zelle_unable_to_confirm),
                            message =
                                StringProvider.stringProviderForResource(R.string.zelle_we_were_unable_to_confirm_your_payment),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok),
                        ),
                ),
            isSending = false,
        )
}
