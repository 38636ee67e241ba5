/*
 * Base bottom sheet that applies a shared no-title style and opens fully expanded when resources
 * mark the device as tablet or landscape. The expansion is set on the dialog as it is created,
 * before it is shown, and subclasses can turn it off by overriding expandBottomSheetIfNeeded.
 */
package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.welnemex.android.common.ui.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * On tablet and landscape orientation, all bottom sheets should
 * automatically be expanded to their full height as a default behavior.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Both this and one of the tablet or landscape flags must be true; returning false keeps the
     * default collapsed-first behavior.
     */
    open val expandBottomSheetIfNeeded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Common_UI_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            expandBottomSheetIfNeeded(this)
        }

    private fun expandBottomSheetIfNeeded(dialog: Dialog) {
        // With no context yet, nothing is changed and the sheet keeps its default state.
        context?.let {
            with(it.resources) {
                val isTabletView = getBoolean(R.bool.is_tablet_view)
                val isLandscapeView = getBoolean(R.bool.is_landscape_view)
                if ((isTabletView || isLandscapeView) && expandBottomSheetIfNeeded) {
                    (dialog as? BottomSheetDialog)?.behavior?.apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Once expanded, dragging down hides the sheet directly instead of
                        // stopping at the collapsed height.
                        skipCollapsed = true
                    }
                }
            }
        }
    }
}
