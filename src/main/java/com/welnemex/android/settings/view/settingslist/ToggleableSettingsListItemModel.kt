/*
 * Renders a settings row with a switch in a recycler holder. bind fills the icon, the label and
 * its accessibility text from the row, then sets the switch to isToggled and passes later changes
 * to onToggleListener along with the item's type. A tap anywhere on the row flips the switch, so
 * row taps and switch taps reach the listener the same way.
 */
package com.welnemex.android.settings.view.settingslist

import arrow.core.Either
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.RowSettingsListItemToggleableBinding
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType

data class ToggleableSettingsListItemModel(
  val settingsListItem: RenderableSettingsListItem.Row,
  val type: SettingsListItemType.ToggleableItem,
  val isToggled: Boolean,
  val onToggleListener: (SettingsListItemType.ToggleableItem, Boolean) -> Unit,
) : ViewBindingRecyclerModel<RowSettingsListItemToggleableBinding>(
  inflate = RowSettingsListItemToggleableBinding::inflate,
) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowSettingsListItemToggleableBinding>) {
    super.bind(holder)
    val context = holder.views.root.context

    holder.views.icon.setImageColor(context.getColorIntFromAttr(R.attr.body_text_primary_color))
    when (val imageResOrInstitutionUrl = settingsListItem.imageResOrInstitutionUrl) {
      is Either.Left -> holder.views.icon.setImageResource(imageResOrInstitutionUrl.value)
      is Either.Right -> {
        // Institution logo URLs are not loaded for this row
      }
    }
    val itemName = settingsListItem.name.provideString(context)
    holder.views.name.text = itemName
    // The spoken description is the item name, a space, then the R.string.button text.
    holder.views.name.contentDescription = "$itemName ${context.getString(R.string.button)}"

    holder.views.root.setOnClickListener {
      // toggle() fires the checked-change listener attached below, so a row tap also calls
      // onToggleListener.
      holder.views.switchButton.toggle()
    }

    // The listener is detached while isChecked is set from the model, so binding a recycled holder
    // doesn't report a toggle to onToggleListener; it is attached again afterwards for user
    // changes only.
    holder.views.switchButton.setOnCheckedChangeListener(null)
    holder.views.switchButton.isChecked = isToggled
    holder.views.switchButton.setOnCheckedChangeListener { _, isChecked ->
      onToggleListener.invoke(type, isChecked)
    }
  }
}
