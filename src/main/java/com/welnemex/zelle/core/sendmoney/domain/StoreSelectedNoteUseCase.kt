/*
 * Stores the note text for the payment in flow storage, and SendPaymentUseCase passes it along
 * when sending.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class StoreSelectedNoteUseCase(
    private val storage: SendMoneyFlowStorage,
) : SuspendUseCase<String, Unit> {
    override suspend fun run(params: String) {
        storage.updateNote(params)
    }
}
