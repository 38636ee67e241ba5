/*
 * Recycler row model for one two-factor delivery method. It binds the selection check, title,
 * description and divider from a RenderableDeliveryMethod and reports taps with that item's
 * delivery method pair through clickListener.
 */
package com.welnemex.android.auth.twofactor

import android.view.View
import com.welnemex.android.auth.databinding.TwoFactorDeliveryMethodItemModelBinding
import com.welnemex.android.auth.twofactor.presentation.RenderableDeliveryMethod
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import kotlin.Pair

data class TwoFactorDeliveryMethodItemModel(
  val item: RenderableDeliveryMethod,
  val clickListener: (item: Pair<DeliveryMethod, TwoFactorEnrolledMethod>) -> Unit
) : ViewBindingRecyclerModel<TwoFactorDeliveryMethodItemModelBinding>(
  TwoFactorDeliveryMethodItemModelBinding::inflate
) {

    override fun bind(holder: ViewBindingRecyclerHolder<TwoFactorDeliveryMethodItemModelBinding>) {
        super.bind(holder)
        with(holder.views) {
            val context = title.context
            icon.isChecked = item.isSelected
            title.setText(item.title)
            // The description is resolved into a string with the row view's context at bind time.
            description.text = item.description.provideString(context)
            divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled row reports the pair of the
            // item it currently shows.
            root.setOnClickListener {
                clickListener(item.deliveryMethod)
            }
        }
    }
}
