/*
 * Renders one card row in the card-management list. It sets the title and the styled subtext,
 * sends row taps to paymentCardClickListener and wires the AsyncSwitch to
 * togglePaymentCardClickListener. The switch and the divider are shown only when toggleVisible is
 * set. isUpdating decides whether the switch shows a progress state or its checked value from
 * toggleActive.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.text.SpannableStringBuilder
import android.view.View
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.AsyncSwitch
import com.welnemex.android.dashboard.databinding.RowCardManagementBinding
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

data class CardManagementDashboardListItemModel(
    val cardId: CardId,
    val accountId: AccountId?,
    val cardType: CardType,
    val title: String,
    val subText: SpannableStringBuilder,
    val toggleVisible: Boolean,
    val toggleActive: Boolean,
    val isUpdating: Boolean,
    val invalidateCardManagementTimestamp: Long,
    val paymentCardClickListener: (AccountId, CardId) -> Unit,
    val togglePaymentCardClickListener: (CardId, CardType, Boolean) -> Unit,
) : ViewBindingRecyclerModel<RowCardManagementBinding>(
    RowCardManagementBinding::inflate,
) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowCardManagementBinding>) {
        super.bind(holder)
        val views = holder.views
        // Taps do nothing when accountId is null, because the listener needs both ids.
        views.cardLayout.setOnClickListener {
            accountId?.let { paymentCardClickListener(it, cardId) }
        }
        views.cardTitle.text = title
        views.cardSubtext.text = subText
        views.divider.visibility = if (toggleVisible) View.VISIBLE else View.GONE
        views.cardSwitch.visibility = if (toggleVisible) View.VISIBLE else View.GONE
        views.cardSwitch.setCallbacks(object : AsyncSwitch.Callbacks {
            override fun isItemChecked(): Boolean {
                return toggleActive
            }

            // Passes the bound toggleActive instead of isChecked, so the listener gets the state
            // the row showed before the tap.
            override fun updateItem(isChecked: Boolean) {
                togglePaymentCardClickListener(
                    cardId,
                    cardType,
                    toggleActive,
                )
            }
        })

        // While an update runs, the switch is left as the user set it; otherwise it snaps to
        // toggleActive without animation when the two differ.
        if (!isUpdating && toggleActive != views.cardSwitch.isChecked) {
            views.cardSwitch.setCheckedWithoutAnimation(toggleActive)
        }
        if (isUpdating) {
            views.cardSwitch.showProgress()
        } else {
            views.cardSwitch.showSwitch()
        }
    }
}
