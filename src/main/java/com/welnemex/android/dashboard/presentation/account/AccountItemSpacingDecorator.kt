package com.welnemex.android.dashboard.presentation.account

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every account page the same margin on both sides, so that with the list's padding each
 * page starts and ends at the dashboard's horizontal margin.
 */
class AccountItemSpacingDecorator(private val horizontalSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalSpacing, 0, horizontalSpacing, 0)
    }
}
