/*
 * Empties the document file cache by delegating to its clear method, taking no input and returning
 * nothing, on the dispatchers given to SingleUseCase.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ClearCurrentUsersDocumentsUseCase(
    private val documentFileCache: DocumentFileCache,
    dispatcher: DispatcherProvider
) : SingleUseCase<Unit, Unit>(dispatcher) {
    override suspend fun run(params: Unit) {
        documentFileCache.clear()
    }
}
