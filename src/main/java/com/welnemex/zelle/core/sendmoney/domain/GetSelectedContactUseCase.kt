/*
 * Returns the contact held in the shared send-money flow state, or null when none is set, and also
 * fulfils the recipient package's GetSelectedContactUseCase interface.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class GetSelectedContactUseCase(
    private val storage: SendMoneyFlowStorage
) : SuspendUseCase<Unit, Contact?>, com.welnemex.zelle.core.recipient.domain.GetSelectedContactUseCase {
    override suspend fun run(params: Unit): Contact? {
        return storage.currentState.contact
    }
}
