/*
 * Reducer that moves the review state to one showing a service-unavailable confirmation dialog.
 * The dialog is built from string resources: an unavailable title, a maintenance-mode message and
 * a single OK button with no negative button. Every field other than the two named in the copy
 * passes through from the input state unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * It has no fields, so the one shared instance can be passed wherever a state transform is
 * expected, and equal inputs give equal results.
 */
internal object AcceptRequestReviewViewModelOnAcceptRequestServiceUnavailable :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    /**
     * Replaces any dialog already in the state and clears isSending, so the sending animation
     * stops while the dialog shows.
     */
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(
            acceptRequestDialog =
                Dialog(
                    type = DialogType.ACCEPT_REQUEST_SERVICE_UNAVAILABLE,
                    state =
                        ConfirmationDialogViewState(
                            false,
                            title =
                                StringProvider.stringProviderForResource(R.string.zelle_is_unavailable),
                            message =
                                StringProvider.stringProviderForResource(R.string.zelle_we_are_currently_in_maintenance_mode),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok),
                        ),
                ),
            isSending = false,
        )
}
