/*
 * Account row holder that, when its view is bound, sets the tint mode on the refreshing
 * indicator's indeterminate drawable.
 */
package com.welnemex.android.dashboard.presentation.account

import android.graphics.PorterDuff
import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.dashboard.databinding.RowAccountBinding

class DashboardAccountRecyclerHolder : CustomViewBindingRecyclerHolder<RowAccountBinding>() {

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        // SRC_ATOP applies the tint only over the drawable's own opaque pixels.
        views.accountRefreshing
            .setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP)
    }
}
