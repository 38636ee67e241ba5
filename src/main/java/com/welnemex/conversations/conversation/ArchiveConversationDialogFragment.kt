/*
 * Shows a dialog that asks the user to confirm archiving the conversation and reports the answer
 * to the parent fragment through Callbacks. The Archive button reports a confirmation, while
 * Cancel, back press and outside touch all report a cancellation. Both button texts get the link
 * color once the dialog is shown.
 */
package com.welnemex.conversations.conversation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.conversations.common.fragment.InjectedDialogFragment
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.example.conversations.R

/**
 * Asks the user to confirm archiving the conversation; the answer goes to the parent fragment.
 */
class ArchiveConversationDialogFragment : InjectedDialogFragment() {

  interface Callbacks {
    fun onArchiveConfirmed()
    fun onArchiveCancelled()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
      .setTitle(R.string.archive_conversation_title)
      .setMessage(R.string.archive_conversation_message)
      .setPositiveButton(R.string.archive) { _, _ ->
        callbacks.onArchiveConfirmed()
      }
      .setNegativeButton(R.string.cancel) { _, _ ->
        callbacks.onArchiveCancelled()
      }
      .create()
      .apply {
        // The buttons exist only once the dialog is shown, so their colors are set in the show
        // listener.
        setOnShowListener {
          val color = context.getColorIntFromAttr(R.attr.link_button_text_color)
          getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
          getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
        }
      }
  }

  /**
   * Back press or outside touch reports the same as Cancel.
   */
  override fun onCancel(dialog: DialogInterface) {
    callbacks.onArchiveCancelled()
  }

  /**
   * Cast again on each use; it throws when there is no parent fragment or it does not implement
   * Callbacks.
   */
  private val callbacks: Callbacks
    get() = parentFragment as Callbacks
}
