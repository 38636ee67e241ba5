/*
 * Reads the note kept in the accept-request flow storage; null means no note is stored.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase

internal class GetNoteUseCase(
  private val storage: AcceptRequestFlowStorage
) : SuspendUseCase<Unit, String?> {
  override suspend fun run(params: Unit): String? {
    return storage.currentState.note
  }
}
