/*
 * Returns a copy of the modal state with the dialog set to null; other fields keep their values.
 */
package com.welnemex.zelle.ui.activity.detail

object DismissDialogOnClick : (ActivityDetailModalState) -> ActivityDetailModalState {
  override fun invoke(activityDetailModalState: ActivityDetailModalState) =
    activityDetailModalState.copy(dialog = null)
}
