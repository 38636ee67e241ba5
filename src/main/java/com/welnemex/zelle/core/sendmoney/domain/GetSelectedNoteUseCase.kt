/*
 * Returns the optional note text kept in the shared send-money flow state, or null when the user
 * has stored none.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class GetSelectedNoteUseCase(
    private val storage: SendMoneyFlowStorage
) : SuspendUseCase<Unit, String?> {
    override suspend fun run(params: Unit): String? {
        return storage.currentState.note
    }
}
