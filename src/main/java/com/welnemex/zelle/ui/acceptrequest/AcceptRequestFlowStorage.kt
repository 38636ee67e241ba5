/*
 * Holds the current AcceptRequestFlowState for one request, starting with only the request id set
 * and every other field null. Each update method replaces the whole state with a copy that changes
 * one field. The getter and the updates share the instance lock, so a read never sees a
 * half-applied change. Note and notice accept null and can be cleared, but the other fields cannot
 * be set back to null once filled.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId

class AcceptRequestFlowStorage(requestConfirmationId: RequestId) {
    var currentState: AcceptRequestFlowState = AcceptRequestFlowState(
        requestId = requestConfirmationId,
        request = null,
        contact = null,
        fundingAccount = null,
        note = null,
        notice = null,
        paymentId = null
    )
        @Synchronized get
        /**
         * Only the update methods below can replace the state.
         */
        private set

    @Synchronized
    fun updateRequest(value: Request) {
        currentState = currentState.copy(request = value)
    }

    @Synchronized
    fun updateContact(value: Contact) {
        currentState = currentState.copy(contact = value)
    }

    @Synchronized
    fun updateFundingAccount(value: Account) {
        currentState = currentState.copy(fundingAccount = value)
    }

    @Synchronized
    fun updateNote(value: String?) {
        currentState = currentState.copy(note = value)
    }

    @Synchronized
    fun updateNotice(value: String?) {
        currentState = currentState.copy(notice = value)
    }

    @Synchronized
    fun updatePaymentId(value: PaymentId) {
        currentState = currentState.copy(paymentId = value)
    }
}
