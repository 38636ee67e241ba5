/*
 * Returns the optional note from the flow state; it is null when none was set or after reset.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase

class GetNoteUseCase(
	private val storage: RequestMoneyFlowStorage
) : SuspendUseCase<Unit, String?> {
	override suspend fun run(params: Unit): String? = storage.currentState.note
}
