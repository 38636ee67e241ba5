/*
 * Holds the display values for one account row on the dashboard and writes them into the inflated
 * row views when bound. bind pushes text, visibility, progress tint, alpha, card colour and status
 * background into holder.views. Colours are theme attributes resolved against the card's context
 * at bind time.
 */
package com.welnemex.android.dashboard.presentation.account

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.dashboard.databinding.RowAccountBinding

data class DashboardAccountRecyclerModel(
    val accountId: AccountId,
    val title: ThemedText,
    val subText: ThemedText,
    val balance: ThemedText,
    val balanceLabel: ThemedText,
    val statusText: ThemedText?,
    @AttrRes val accentColor: Int,
    val isUpdating: Boolean,
    @AttrRes val backgroundColor: Int,
    @DrawableRes val statusBackgroundRes: Int,
    val clickListener: (AccountId) -> Unit
) : CustomViewBindingRecyclerModel<RowAccountBinding, DashboardAccountRecyclerHolder>(RowAccountBinding::inflate) {

    /**
     * Alpha values for the balance and its label: 0.25 while the account is updating, 1 otherwise.
     */
    companion object {
        private const val OPAQUE = 1f
        private const val TRANSPARENT = 0.25f
    }

    override fun bind(holder: DashboardAccountRecyclerHolder) {
        super.bind(holder)
        holder.views.run {
            // A tap reports this row's accountId to the supplied listener.
            card.setOnClickListener { clickListener.invoke(accountId) }
            accountTitle.setThemedText(title)
            accountSubtext.setThemedText(subText)
            accountBalance.setThemedText(balance)
            accountBalanceLabel.setThemedText(balanceLabel)

            // A null statusText hides the status view with INVISIBLE, which, unlike GONE, still
            // keeps its layout space.
            accountStatus.visibility = statusText?.let { View.VISIBLE } ?: View.INVISIBLE
            // When statusText is null, the view is not cleared, so any earlier text stays hidden
            // behind INVISIBLE.
            statusText?.let { accountStatus.setThemedText(it) }

            // accentColor is an attribute id, so it is resolved to a colour int before being used
            // as the spinner tint.
            accountRefreshing.indeterminateTintList =
                ColorStateList.valueOf(card.context.getColorIntFromAttr(accentColor))
            accountRefreshing.visibility = if (isUpdating) View.VISIBLE else View.GONE

            // For example, isUpdating = true dims both balance views to 0.25 and shows the
            // spinner.
            accountBalance.alpha = if (isUpdating) TRANSPARENT else OPAQUE
            accountBalanceLabel.alpha = if (isUpdating) TRANSPARENT else OPAQUE

            card.setCardBackgroundColor(card.context.getColorIntFromAttr(backgroundColor))

            accountStatus.setBackgroundResource(statusBackgroundRes)
        }
    }

    override fun createNewHolder(): DashboardAccountRecyclerHolder = DashboardAccountRecyclerHolder()
}
