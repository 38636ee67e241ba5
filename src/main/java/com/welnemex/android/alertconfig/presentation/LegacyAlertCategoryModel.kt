/*
 * Binds a fixed category row that reuses the category item layout. It sets a hard-coded title
 * string and drawable instead of reading them from an AlertCategory.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.core.view.isVisible
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigAccountAlertCategoriesItemBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener

data class LegacyAlertCategoryModel(
    private val onClick: () -> Unit,
) : ViewBindingRecyclerModel<ViewAlertConfigAccountAlertCategoriesItemBinding>(
  ViewAlertConfigAccountAlertCategoriesItemBinding::inflate,
) {
  override fun bind(holder: ViewBindingRecyclerHolder<ViewAlertConfigAccountAlertCategoriesItemBinding>) {
    super.bind(holder)

    holder.views.categoryName.setText(R.string.balance_and_transactions_amounts)
    holder.views.categoryIcon.setImageResource(R.drawable.icon_outline_circledollar_24)
    // No count is supplied, so the badge is hidden outright and its text is never set.
    holder.views.activeAlertCount.isVisible = false
    // The callback takes no argument because this row has no category object to pass.
    holder.views.root.setOnNavigationClickListener { onClick() }
  }
}
