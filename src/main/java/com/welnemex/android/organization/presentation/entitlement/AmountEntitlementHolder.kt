/*
 * Row holder for an amount entitlement that wraps the row's amount field in a RecyclableEditText
 * once its views are bound.
 */
package com.welnemex.android.organization.presentation.entitlement

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclableEditText
import com.welnemex.android.organization.databinding.RowEntitlementAmountBinding

class AmountEntitlementHolder : CustomViewBindingRecyclerHolder<RowEntitlementAmountBinding>() {
    /**
     * This is set only in bindView, so reading it earlier throws.
     */
    lateinit var recyclableEditText: RecyclableEditText

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        recyclableEditText = RecyclableEditText(views.amountEditText)
    }
}
