/*
 * Binds one DisplayAccountNoun into an AccountNounHolder for the item_account_noun layout. The
 * text fields come from the account's string providers, and the number line goes to the
 * chronometer. isSelected drives both the check icon and the row background, and a tap on the
 * clickable area hands the same account back to clickListener.
 */
package com.welnemex.android.conversations.noun.account

import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.conversations.R

data class AccountNounModel(
    private val renderableAccount: DisplayAccountNoun,
    private val isSelected: Boolean,
    private val clickListener: (DisplayAccountNoun) -> Unit,
) : RecyclerModel<AccountNounHolder>() {
    public override fun getDefaultLayout(): Int = R.layout.item_account_noun

    override fun createNewHolder(): AccountNounHolder = AccountNounHolder()

    override fun bind(holder: AccountNounHolder) {
        // The superclass bind runs first. The holder's views must already have been found by
        // bindView before the field reads below.
        super.bind(holder)
        val context = holder.itemView.context
        holder.clickableView.setOnClickListener { clickListener(renderableAccount) }
        holder.accountName.text = renderableAccount.name.provideString(context)
        holder.accountBalance.text = renderableAccount.balance.provideString(context)
        holder.accountBalanceLabel.text = renderableAccount.balanceLabel.provideString(context)
        // The chronometer gets the account numbers as text with fetchedDate as its base, plus the
        // current syncStatus.
        holder.accountNumber.render(
            LastUpdatedChronometerViewState.ChronometerText(
                renderableAccount.accountNumbers.asStringProvider(),
                base = renderableAccount.fetchedDate,
            ),
            renderableAccount.syncStatus
        )
        holder.checkedIcon.isChecked = isSelected
        // Both branches set a color, so a reused row never keeps an earlier background: a selected
        // row gets secondary_content_background_color and an unselected row gets
        // primary_content_background_color.
        holder.itemView.setBackgroundColor(holder.itemView.context.getColorIntFromAttr(
            if (isSelected) {
                R.attr.secondary_content_background_color
            } else {
                R.attr.primary_content_background_color
            }))
    }
}
