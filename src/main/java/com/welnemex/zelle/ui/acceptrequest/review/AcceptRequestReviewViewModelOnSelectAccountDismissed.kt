/*
 * Makes the same change as the cancel reducer: accountSelection becomes null and the funding
 * account stays as it was.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal object AcceptRequestReviewViewModelOnSelectAccountDismissed :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        it.copy(accountSelection = null)
}
