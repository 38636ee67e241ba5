/*
 * Binds one title and description pair into an inflated description row. As a data class, two
 * models with equal text compare equal. The superclass bind runs before the two text fields are
 * set.
 */
package com.welnemex.android.organization.presentation.entitlementgroupdetails

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.organization.databinding.RowEntitlementDescriptionBinding

data class EntitlementDescriptionModel(val title: String, val description: String) :
  ViewBindingRecyclerModel<RowEntitlementDescriptionBinding>(RowEntitlementDescriptionBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowEntitlementDescriptionBinding>) {
    super.bind(holder)
    holder.views.title.text = title
    holder.views.description.text = description
  }
}
