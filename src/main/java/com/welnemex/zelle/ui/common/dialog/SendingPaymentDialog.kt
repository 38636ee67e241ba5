/*
 * Full-screen progress dialog that cannot be dismissed by the user and shows the amount, avatar,
 * recipient and time of a transfer. The style is set in onCreate and the window is laid out behind
 * the system bars in onCreateDialog. Once the view exists, the title is pushed below the status
 * bar. Callers fill the content through render, which only works after the view is created because
 * it reads the view binding and requireContext.
 */
package com.welnemex.zelle.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.WindowInsetRepository
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleSendingPaymentDialogBinding

class SendingPaymentDialog : BaseDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

  private val views by viewBindings(ZelleSendingPaymentDialogBinding::bind)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.zelle_sending_payment_dialog, container, false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect before the dialog is built, so it has to stay in onCreate, ahead
    // of onCreateDialog.
    setStyle(STYLE_NORMAL, R.style.Zelle_ProcessingDialog)
    // Back presses and outside touches leave the dialog open, so only code can dismiss it.
    isCancelable = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeInsets(view)
  }

  @Suppress("DEPRECATION")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // These flags let the content draw under the status bar, and observeInsets then shifts the
    // title down by the top inset.
    dialog.window?.decorView?.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    return dialog
  }

  @Suppress("DEPRECATION")
  fun render(state: SendingPaymentDialogViewState) {
    val context = requireContext()
    views.run {
      progressTitlebar.text = state.titleText.provideString(context)
      amountText.text = state.amountText.provideString(context)
      state.avatarViewState.fold(
        {
          this@SendingPaymentDialog.views.avatar.setInitials(it.provideString(context))
        },
        {
          this@SendingPaymentDialog.views.avatar.setImage(it)
        }
      )
      // Only the first character is lowercased, so "Sent to" becomes "sent to".
      sentToText.text = state.sentToText.provideString(context).decapitalize()
      enrolledAsText.run {
        // A null enrolledAsText hides the line with GONE, so it takes no space, and its text
        // becomes null.
        visibility = if (state.enrolledAsText != null) View.VISIBLE else View.GONE
        text = state.enrolledAsText?.provideString(context)
      }
      sentAtText.text = state.sentAtText.provideString(context)
    }
  }

  private fun observeInsets(view: View) {
    WindowInsetRepository(view).insets.observe(viewLifecycleOwner) { insets ->
      views.progressTitlebar.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = insets.top }
    }
  }

  override fun onDialogCancelled(tag: String?) {
    // do nothing
  }

  override fun onDialogClicked(type: DialogButton, tag: String?) {
    // do nothing
  }
}
