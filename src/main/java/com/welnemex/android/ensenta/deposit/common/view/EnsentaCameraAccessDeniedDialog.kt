/*
 * Tells the user that camera access was denied and offers a Settings button, which calls
 * goToAppSettings on the host activity.
 */
package com.welnemex.android.ensenta.deposit.common.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.goToAppSettings
import com.welnemex.android.ensenta.R

class EnsentaCameraAccessDeniedDialog : BaseDialogFragment() {
  /**
   * The No thanks button gets a null listener, so pressing it only closes the dialog and takes no
   * other action.
   */
  override fun buildDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
      .setTitle(R.string.camera_access_denied)
      .setMessage(R.string.camera_access_denied_message)
      .setPositiveButton(R.string.settings) { _, _ -> requireActivity().goToAppSettings() }
      .setNegativeButton(R.string.no_thanks, null)
      .create()
  }
}
