/*
 * Reads the contact cached in the accept-request flow storage, returning null when none is stored,
 * without any fetch.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact

internal class GetContactUseCase(
  private val storage: AcceptRequestFlowStorage
) : SuspendUseCase<Unit, Contact?> {
  override suspend fun run(params: Unit): Contact? {
    return storage.currentState.contact
  }
}
