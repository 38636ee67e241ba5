/*
 * Reducer that puts a transaction-prohibited dialog into the review state, titled as a problem and
 * telling the user to contact support about the payment. The service-unavailable, unhandled-error
 * and velocity dialogs offer only an OK button. This one has two: Cancel as the negative button
 * and Contact support as the positive button. Whatever reacts to
 * ACCEPT_REQUEST_TRANSACTION_PROHIBITED has to tell the two apart.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * It holds no state, so one shared instance serves every call.
 */
internal object AcceptRequestReviewViewModelOnAcceptRequestTransactionProhibited :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    /**
     * Overwrites the current dialog and clears isSending. Handling the confirm action is left to
     * whoever reacts to this DialogType.
     */
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(
            acceptRequestDialog =
                Dialog(
                    type = DialogType.ACCEPT_REQUEST_TRANSACTION_PROHIBITED,
                    state =
                        ConfirmationDialogViewState(
                            false,
                            title =
                                StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
                            message =
                                StringProvider.stringProviderForResource(
                                    R.string.zelle_there_is_an_issue_with_your_payment_contact_support,
                                ),
                            negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_contact_support),
                        ),
                ),
            isSending = false,
        )
}
