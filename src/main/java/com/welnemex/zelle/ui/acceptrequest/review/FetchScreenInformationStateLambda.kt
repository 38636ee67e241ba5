package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.model.Request

/**
 * Every field is overwritten, nulls included, so a missing value clears the earlier one instead of
 * keeping it. isLoading always returns to false.
 */
internal class FetchScreenInformationStateLambda(
    private val request: Request?,
    private val contact: Contact?,
    private val fundingAccount: Account?,
    private val note: String?,
    private val notice: String?
) : (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            request = request,
            contact = contact,
            fundingAccount = fundingAccount,
            note = note,
            institutionRegDNotice = notice,
            isLoading = false
        )
}
