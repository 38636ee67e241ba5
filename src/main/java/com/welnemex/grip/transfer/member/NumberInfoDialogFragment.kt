/*
 * Shows the number-info layout as a dialog and reports cancellation to its host through an
 * optional callback.
 */
package com.welnemex.grip.transfer.member

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class NumberInfoDialogFragment : DeprecatedBaseDialogFragment() {

    /**
     * A plain field, so it is not saved with the fragment; the host must set it again after
     * recreation. While it is null, cancelling triggers nothing extra.
     */
    var onCancelListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member_transfer_number_info_dialog, container, false)
}

    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.invoke()
    }

    companion object {

        /**
         * Passes no arguments, so no Bundle is attached.
         */
        fun newInstance(): NumberInfoDialogFragment {
            return NumberInfoDialogFragment()
        }
    }
}
