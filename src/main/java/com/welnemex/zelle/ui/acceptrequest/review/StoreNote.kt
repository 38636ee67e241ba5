/*
 * Persists a note by delegating directly to storeNoteUseCase.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal suspend fun AcceptRequestReviewViewModel.storeNote(note: String) {
  storeNoteUseCase.run(note)
}
