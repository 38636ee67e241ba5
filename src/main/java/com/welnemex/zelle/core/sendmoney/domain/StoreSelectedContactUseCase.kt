/*
 * Puts the chosen recipient contact into shared send-money flow storage for the send step to read,
 * and also fulfils the recipient package's StoreSelectedContactUseCase interface.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class StoreSelectedContactUseCase(
    private val storage: SendMoneyFlowStorage
) : SuspendUseCase<Contact, Unit>, com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase {
    override suspend fun run(params: Contact) {
        storage.updateContact(params)
    }
}
