/*
 * Saves the chosen contact into the request-money flow storage, and implementing
 * StoreSelectedContactUseCase lets it be injected wherever that recipient interface is expected.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase

internal class StoreContactUseCase(private val storage: RequestMoneyFlowStorage) :
  SuspendUseCase<Contact, Unit>, StoreSelectedContactUseCase {
  override suspend fun run(params: Contact) = storage.updateContact(params)
}
