/*
 * Holder for the search header row. After the base class binds the views, it wraps the search
 * input so the model can swap its after-text-changed listener.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclableEditText
import com.welnemex.android.payment.databinding.RowPayeeListFilterHeaderBinding

class PayeeListFilterHeaderHolder :
    CustomViewBindingRecyclerHolder<RowPayeeListFilterHeaderBinding>() {
    /**
     * Set only in bindView, so reading it before binding throws.
     */
    lateinit var recyclableEditText: RecyclableEditText
    override fun bindView(itemView: View) {
        super.bindView(itemView)
        recyclableEditText = RecyclableEditText(views.searchInputText)
    }
}
