/*
 * Dialog that shows a fixed info-graphic layout and tells its parent fragment when the user
 * cancels it. It keeps the base style and lifecycle but replaces configureDialog to remove only
 * the title.
 */
package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.welnemex.android.common.ui.R

class CheckInfoGraphicDialogFragment : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_info_graphic_dialog, container, false)
    }

    override fun configureDialog(dialog: Dialog) {
        //only removes the title; the soft input mode is left as is
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * The parent fragment must implement Callbacks; a missing parent or another type makes the
     * cast throw.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as Callbacks).onCheckDialogCancelled()
    }

    interface Callbacks {
        fun onCheckDialogCancelled()
    }
}
