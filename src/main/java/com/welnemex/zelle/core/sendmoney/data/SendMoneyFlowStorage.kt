/*
 * Holds the one current SendMoneyFlowState for a send-money flow and replaces it wholesale through
 * copy on each update, so readers get an immutable snapshot. The getter and every mutator
 * synchronize on the same instance, so concurrent updates cannot drop each other's fields.
 * Construction can preseed the contact and funding account id, and reset clears the flow but keeps
 * that id.
 */
package com.welnemex.zelle.core.sendmoney.data

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import java.math.BigDecimal

class SendMoneyFlowStorage(
    contact: Contact? = null,
    fundingAccountId: AccountId? = null
) {

    @get:Synchronized
    var currentState: SendMoneyFlowState = SendMoneyFlowState(
        contact = contact,
        amount = null,
        fundingAccountId = fundingAccountId,
        fundingAccount = null,
        note = null,
        paymentConfirmationId = null,
    )
        private set

    @Synchronized
    fun updateContact(value: Contact) {
        currentState = currentState.copy(contact = value)
    }

    @Synchronized
    fun updateAmount(value: BigDecimal) {
        currentState = currentState.copy(amount = value)
    }

    /**
     * Sets the id and the Account together so they agree; otherwise the id alone comes from the
     * constructor or survives reset.
     */
    @Synchronized
    fun updateFundingAccount(value: Account) {
        currentState = currentState.copy(
            fundingAccountId = value.id,
            fundingAccount = value,
        )
    }

    @Synchronized
    fun updateNote(value: String?) {
        currentState = currentState.copy(note = value)
    }

    @Synchronized
    fun updateConfirmationId(value: PaymentId) {
        currentState = currentState.copy(paymentConfirmationId = value)
    }

    @Synchronized
    fun reset() {
        // keeps fundingAccountId, clears everything else
        currentState = SendMoneyFlowState(
            contact = null,
            amount = null,
            fundingAccountId = currentState.fundingAccountId,
            fundingAccount = null,
            note = null,
            paymentConfirmationId = null,
        )
    }
}
