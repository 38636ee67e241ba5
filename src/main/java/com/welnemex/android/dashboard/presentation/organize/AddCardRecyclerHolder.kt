/*
 * Recycler holder for the add-card row: after the base bindView, it sets the title's left drawable
 * to the outline cards icon, themed through the toast_text_color attribute.
 */
package com.welnemex.android.dashboard.presentation.organize

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.RowAddCardBinding

class AddCardRecyclerHolder : CustomViewBindingRecyclerHolder<RowAddCardBinding>() {
    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.title.setThemedDrawables(
            themeAttr = R.attr.toast_text_color,
            left = R.drawable.icon_outline_cards_24
        )
    }
}
