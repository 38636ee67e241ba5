package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase

internal class ContactResultStateUpdate(
    private val result: GetOrFetchContactUseCase.Result
) : (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {

    /**
     * Any result other than Success sets contact to null, clearing a previously set contact.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        contact = when (result) {
            is GetOrFetchContactUseCase.Result.Success -> result.contact
            else -> null
        },
        isSending = false,
    )
}
