package com.welnemex.android.common.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.R

/**
 * Generic progress dialog fragment. Generally speaking, this fragment should be instantiated via its newInstance()
 * method. This ensures that it will be created with the appropriate arguments.
 *
 * Arguments for this fragment:
 *  "message": String displayed below progress indicator
 */
class ProgressDialogFragment : DialogFragment() {

  companion object {
    private const val KEY_MESSAGE = "message"

    /**
     * Creates a ProgressDialogFragment with a message under the spinner.
     *
     * @param message message text
     * @return a ProgressDialogFragment
     */
    @JvmStatic
    fun newInstance(message: String): ProgressDialogFragment {
      // The message goes both into the field and into arguments. Arguments survive fragment
      // recreation, but the field does not.
      return ProgressDialogFragment().apply {
        this.message = message
        arguments = Bundle().apply {
          putString(KEY_MESSAGE, message)
        }
      }
    }
  }

  var message: String? = null
    set(value) {
      field = value
      dialog?.findViewById<TextView>(R.id.progressMessage)?.text = field
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Saved state is merged after arguments, so a message saved from an earlier setter call
    // overrides the original argument. If neither has one, message stays null.
    val bundle = Bundle()
    bundle.putAll(arguments ?: Bundle.EMPTY)
    bundle.putAll(savedInstanceState ?: Bundle.EMPTY)

    message = bundle.getString(KEY_MESSAGE)
  }

  @SuppressLint("InflateParams")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Back presses and outside taps do not dismiss this dialog.
    setCancelable(false)
    val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // A null root is passed because the dialog supplies the parent when setView attaches the view.
    val view = inflater.inflate(R.layout.fragment_progress_dialog, null)
    view.findViewById<TextView>(R.id.progressMessage).text = message
    return AlertDialog.Builder(activity as Context, R.style.Common_UI_Dialog)
      .setView(view)
      .create()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved here so that onCreate restores a message changed after creation.
    outState.putString(KEY_MESSAGE, message)
  }

}
