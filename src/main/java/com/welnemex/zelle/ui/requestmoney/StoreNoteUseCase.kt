/*
 * Writes the request note text into the shared request-money flow storage as given.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase

class StoreNoteUseCase(private val storage: RequestMoneyFlowStorage) :
  SuspendUseCase<String, Unit> {
  override suspend fun run(params: String) = storage.updateNote(params)
}
