/*
 * Suspending function object that returns the note from the view model's getNoteUseCase, passing a
 * null result on unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run
import kotlinx.coroutines.CoroutineScope

internal class FetchScreenInformationNoteDeferred(
    private val viewModel: AcceptRequestReviewViewModel
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        viewModel.getNoteUseCase.run()
}
