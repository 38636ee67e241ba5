/*
 * Turns the modal state into its load-failure form.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.ui.common.dialog.genericError

object ShowLoadDataErrorDialog : (ActivityDetailModalState) -> ActivityDetailModalState {
  /**
   * Stops loading and replaces any current dialog with a generic load-data error dialog, keeping
   * other fields.
   */
  override fun invoke(activityDetailModalState: ActivityDetailModalState) =
    activityDetailModalState.copy(
      isLoading = false,
      dialog = Dialog(Dialog.Type.LOAD_DATA_ERROR, genericError())
    )
}
