/*
 * Hands the note text to AcceptRequestFlowStorage.updateNote so it is kept in the flow's shared
 * storage.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase

class StoreNoteUseCase(private val storage: AcceptRequestFlowStorage) : SuspendUseCase<String, Unit> {
    override suspend fun run(params: String) = storage.updateNote(params)
}
