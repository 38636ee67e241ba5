/*
 * Renders one header row of a recycler list with a string-resource label, an optional loading
 * indicator and an optional alert icon. Only while the alert is shown does tapping the whole row
 * call alertClicked.
 */
package com.welnemex.android.account.presentation.details

import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.welnemex.android.account.databinding.ViewAccountMetaDataHeaderBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setOnSingleClickListener

data class AccountMetaDataHeaderRecyclerModel(
    @StringRes private val labelRes: Int,
    private val loading: Boolean,
    private val showAlert: Boolean,
    private val alertClicked: () -> Unit,
) : ViewBindingRecyclerModel<ViewAccountMetaDataHeaderBinding>(ViewAccountMetaDataHeaderBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountMetaDataHeaderBinding>) {
        super.bind(holder)

        holder.views.label.setText(labelRes)
        holder.views.loading.isVisible = loading

        holder.views.alert.isGone = !showAlert
        if (showAlert) {
            ViewUtil.ensureViewHitRectForTouchSize(holder.views.root)
            holder.views.root.setOnSingleClickListener { alertClicked() }
        } else {
            // Holders are reused for other rows, so the listener is cleared here; otherwise a row
            // bound without an alert could still fire an earlier row's callback.
            holder.views.root.setOnClickListener(null)
        }
    }
}
