/*
 * Bottom sheet that shows a Reg D notice with a checkbox and a continue button, and reports the
 * user's choice through two callbacks the host assigns. Continue passes the checkbox state to
 * onAccept, and cancelling the sheet calls onDismiss. Both callbacks are no-ops until the host
 * sets them.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleRegDNoticeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class RegDNoticeBottomSheet : BaseBottomSheetDialogFragment() {
  private val views by viewBindings(ZelleRegDNoticeBottomSheetBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.zelle_reg_d_notice_bottom_sheet, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // On show, the sheet container is forced to the expanded state, so the whole notice opens at
      // full height rather than at the peek height. The !! throws if the container is not found.
      setOnShowListener { di ->
        val view = (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    views.regDNoticeContinue.setOnClickListener { onAccept(views.regDNoticeCheck.isChecked) }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Invokes the onDismiss property, not DialogFragment.onDismiss. Only a cancel, such as a back
    // press or an outside touch, reaches it; a dismiss from code does not.
    onDismiss()
  }

  var onAccept: (Boolean) -> Unit = {}
  var onDismiss: () -> Unit = {}

  /**
   * Writes to the bound body view, so it needs the sheet's view to exist.
   */
  fun render(noticeText: String) {
    views.regDNoticeBody.text = noticeText
  }
}
