package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase

private class ContactResultStateUpdate(
    private val result: GetOrFetchContactUseCase.Result
) : (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {

    /**
     * Any result other than Success sets requestor to null, clearing a previously set contact.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        requestor = when (result) {
            is GetOrFetchContactUseCase.Result.Success -> result.contact
            else -> null
        },
        isLoading = false,
    )
}
