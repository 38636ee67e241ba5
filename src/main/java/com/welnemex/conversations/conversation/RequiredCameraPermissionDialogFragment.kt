/*
 * Shows a dialog explaining that camera permission is required, with a choice to open settings or
 * decline. Every outcome is reported to the parent fragment through Callbacks. The positive button
 * reports a settings request. The negative button and cancelling the dialog both report a refusal.
 */
package com.welnemex.conversations.conversation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.conversations.common.fragment.InjectedDialogFragment
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.example.conversations.R

internal class RequiredCameraPermissionDialogFragment : InjectedDialogFragment() {

  interface Callbacks {
    fun onPermissionRationaleSettings()
    fun onPermissionRationaleCancelled()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
      .setTitle(R.string.permission_required)
      .setMessage(R.string.permission_camera_required_message)
      .setPositiveButton(R.string.settings) { _, _ ->
        callbacks.onPermissionRationaleSettings()
      }
      .setNegativeButton(R.string.no_thanks) { _, _ ->
        callbacks.onPermissionRationaleCancelled()
      }
      .create()
      .apply {
        // The dialog's buttons exist only once it is shown, so their text color is set here rather
        // than right after create().
        setOnShowListener {
          val color = context.getColorIntFromAttr(R.attr.link_button_text_color)
          getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
          getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
        }
      }
  }

  override fun onCancel(dialog: DialogInterface) {
    callbacks.onPermissionRationaleCancelled()
  }

  /**
   * Looked up on each use, so a parent fragment that is missing or doesn't implement Callbacks
   * makes the cast throw.
   */
  private val callbacks: Callbacks
    get() = parentFragment as Callbacks

}
