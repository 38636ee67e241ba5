/*
 * Returns a copy of the modal state with its dialog cleared, leaving other fields unchanged.
 */
package com.welnemex.zelle.ui.activity.detail

object DismissDialogOnCancel : (ActivityDetailModalState) -> ActivityDetailModalState {
  override fun invoke(activityDetailModalState: ActivityDetailModalState) =
    activityDetailModalState.copy(dialog = null)
}
