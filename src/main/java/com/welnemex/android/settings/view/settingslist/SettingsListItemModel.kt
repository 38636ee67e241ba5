package com.welnemex.android.settings.view.settingslist

import androidx.core.view.isVisible
import arrow.core.Either
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.settings.databinding.SettingsListItemRowBinding
import com.welnemex.android.settings.R

data class SettingsListItemModel(
    val settingsListItem: RenderableSettingsListItem.Row,
    val isSelected: Boolean,
    val settingsItemClickListener: (clickedItem: SettingsListItemType) -> Unit,
) : CustomViewBindingRecyclerModel<SettingsListItemRowBinding, SettingsListItemHolder>(SettingsListItemRowBinding::inflate) {
    override fun createNewHolder(): SettingsListItemHolder {
        return SettingsListItemHolder()
    }

    override fun bind(holder: SettingsListItemHolder) {
        super.bind(holder)

        // Recycled holders may still have a Glide load pending into this view. Clearing it first
        // stops a late URL image from replacing the resource icon set below.
        holder.requestManager.clear(holder.views.icon)

        val context = holder.itemView.context

        // Set the image.
        when (val iconData = settingsListItem.imageResOrInstitutionUrl) {
            // Load the Institution Image URL with Glide
            is Either.Right -> iconData.value.let { institutionLogoUrl ->
                holder.views.icon.clearImageColor()
                holder.requestManager.load(institutionLogoUrl)
                    .fitCenter()
                    .circleCrop()
                    .placeholder(R.drawable.icon_default_institution)
                    .into(holder.views.icon)
            }

            // Pass in the Drawable Res Id and tint it
            is Either.Left -> iconData.value.let { imageRes ->
                holder.views.icon.setImageColor(context.getColorStateList(R.color.selector_primary_text_to_primary_theme_text_color))
                holder.views.icon.setImageResource(imageRes)
            }
        }

        // Build the name, which may be a resource string or a plain string, as well as the caption.
        val name = settingsListItem.name.provideString(context)
        val caption = settingsListItem.caption?.provideString(context)

        // Divider, caption and checked state are all set on every bind because holders are reused,
        // so no value from a previous row carries over.
        holder.views.divider.isVisible = settingsListItem.shouldShowDivider

        holder.views.name.text = name
        holder.views.caption.text = caption
        // A null, empty or whitespace-only caption hides the view, so the row shows no empty
        // caption line.
        holder.views.caption.isVisible = caption.isNullOrBlank().not()

        // Set the click listener in a way that only calls its callback in response to user events.
        holder.views.checkableRowElement.setOnSingleClickListener {
            settingsItemClickListener(settingsListItem.settingsListItemType)
        }

        // This sets only the visual state. Selection comes from isSelected, not from the click
        // itself.
        holder.views.checkableRowElement.isChecked = isSelected
    }
}
