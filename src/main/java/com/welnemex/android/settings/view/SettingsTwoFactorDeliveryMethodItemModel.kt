/*
 * Binds one RenderableDeliveryMethod to a row: checked state, title and description come from the
 * item, and a tap passes the item's deliveryMethod pair to the listener. Because this is a data
 * class, the item and the listener are both part of its equality.
 */
package com.welnemex.android.settings.view

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.settings.databinding.SettingsTwoFactorDeliveryMethodItemBinding
import com.welnemex.android.settings.presentation.security.RenderableDeliveryMethod

internal data class SettingsTwoFactorDeliveryMethodItemModel(
	val item: RenderableDeliveryMethod,
	val clickListener: (Pair<DeliveryMethod, TwoFactorEnrolledMethod>) -> Unit
) :
	ViewBindingRecyclerModel<SettingsTwoFactorDeliveryMethodItemBinding>(
		SettingsTwoFactorDeliveryMethodItemBinding::inflate
	) {

	override fun bind(holder: ViewBindingRecyclerHolder<SettingsTwoFactorDeliveryMethodItemBinding>) {
		super.bind(holder)
		with(holder.views) {
			val context = title.context
			icon.isChecked = item.isSelected
			title.setText(item.title)
			// The description is resolved to text with the row's own context.
			description.text = item.description.provideString(context)
			// The listener is set again on every bind, so a reused row reports the method it shows
			// now.
			root.setOnClickListener {
				clickListener(item.deliveryMethod)
			}
		}
	}
}
