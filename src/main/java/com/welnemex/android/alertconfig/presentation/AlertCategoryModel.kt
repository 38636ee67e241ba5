/*
 * Binds one alert category row in a RecyclerView list, showing the category name, its resolved
 * icon and a badge with the count of active alerts. A tap on the row passes this model's category
 * to the supplied callback. The base model inflates the row layout through the binding factory
 * passed to its constructor.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.core.view.isVisible
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigAccountAlertCategoriesItemBinding
import com.welnemex.android.alertconfig.model.AlertCategory
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.common.ui.setOnNavigationClickListener

data class AlertCategoryModel(
    private val category: AlertCategory,
    private val activeAlertCount: Int,
    private val iconResolver: IconResolver,
    private val accountId: String,
    private val onClick: (AlertCategory) -> Unit,
) : ViewBindingRecyclerModel<ViewAlertConfigAccountAlertCategoriesItemBinding>(
  ViewAlertConfigAccountAlertCategoriesItemBinding::inflate,
) {
  override fun bind(holder: ViewBindingRecyclerHolder<ViewAlertConfigAccountAlertCategoriesItemBinding>) {
    super.bind(holder)

    holder.views.categoryName.text = category.name
    val drawableResource = iconResolver.getDrawableResource(category.icon)
    holder.views.categoryIcon.setImageResource(drawableResource)
    // The badge is hidden when the count is zero or negative: a count of 0 hides it and a count of
    // 3 shows it. Its text is set in both cases.
    holder.views.activeAlertCount.isVisible = activeAlertCount > 0
    holder.views.activeAlertCount.text =
        holder.context.getString(R.string.count_active, activeAlertCount)

    // The lambda captures this model's category, so a reused holder reports the category of the
    // model most recently bound to it.
    holder.views.root.setOnNavigationClickListener { onClick(category) }
  }
}
