package com.welnemex.grip.payment

import android.view.View
import com.welnemex.android.payee.databinding.FragmentEditPayeeViewsBinding

/**
 * Keeps the account type dropdown opening just below its spinner: the offset is recomputed on
 * every layout pass, so it follows the spinner when its height changes.
 */
internal class EditPayeeLayoutChangeListener(
    private val views: FragmentEditPayeeViewsBinding,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // open the dropdown below the spinner
        views.accountType.dropDownVerticalOffset = bottom - top
    }
}
