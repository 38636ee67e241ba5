/*
 * Overwrites the note and its error together, so passing a null error clears any earlier one.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider

internal class UpdateNoteReducer(
  private val note: String,
  private val noteError: StringProvider?
) : (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState
{
  override fun invoke(it: AcceptRequestReviewModelState): AcceptRequestReviewModelState = it.copy(
    note = note,
    noteError = noteError
  )
}
