/*
 * Binds one add-card row: a tap on the whole card goes to the click callback, and the icon, name
 * and description are filled from the card. Built-in card types map to fixed drawables, while
 * plugin-framework cards ask the icon resolver for theirs.
 */
package com.welnemex.android.dashboard.presentation.addcard

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.RowAddCardListItemBinding
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.presentation.pluginframework.getPluginFrameworkIconDrawableResource

@SuppressLint("NonConstantResourceId")
internal data class AddCardListItemModel(
        private val iconResolver: IconResolver,
        private val dashboardCard: DashboardCard,
        private val clickListener: (DashboardCard) -> Unit
) : ViewBindingRecyclerModel<RowAddCardListItemBinding>(RowAddCardListItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowAddCardListItemBinding>) {
        super.bind(holder)
        with(holder.views) {
            // The listener is set again on every bind, so a recycled row always reports the card
            // it currently shows.
            cardLayout.setOnSingleClickListener {
                clickListener(dashboardCard)
            }

            // This when is used as an expression, so it must cover every DashboardCardType; a new
            // type will not compile until it gets a branch here.
            @DrawableRes val drawable = when (dashboardCard.type) {
                // Ad cards have no add row: binding one throws, so the list given to the
                // controller must leave them out.
                DashboardCardType.AD -> throw IllegalArgumentException("Attempting to add an Ad Card")
                DashboardCardType.TRANSACTIONS -> R.drawable.icon_outline_transactions_24
                DashboardCardType.TRANSFERS -> R.drawable.icon_outline_transfer_24
                DashboardCardType.MESSAGES -> R.drawable.icon_outline_mail_24
                DashboardCardType.CARD_MANAGEMENT -> R.drawable.icon_outline_creditcard_24
                DashboardCardType.PAYMENTS -> R.drawable.icon_outline_bill_24
                DashboardCardType.SUPPORT -> R.drawable.icon_outline_help_24
                DashboardCardType.REMOTE_DEPOSITS -> R.drawable.icon_outline_deposit_24
                DashboardCardType.PLUGIN_FRAMEWORK -> iconResolver.getPluginFrameworkIconDrawableResource(dashboardCard)
            }
            cardIcon.setImageResource(drawable)
            cardName.setText(dashboardCard.title)
            cardDescription.setText(dashboardCard.description)
        }
    }

}
