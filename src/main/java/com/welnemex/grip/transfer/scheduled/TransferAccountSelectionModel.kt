/*
 * Describes one selectable transfer-account row in a recycler list and copies its state onto a
 * TransferAccountSelectionHolder when bound. Each display value is a StringProvider that is
 * resolved against the row's context only at bind time. The selection and enabled flags choose the
 * check mark, the font and the text color. An optional monthly-limit warning adds a tappable area
 * that passes its warning text to limitInfoClickListener, and a tap on the row passes the account
 * id to transferAccountClickListener.
 */
package com.welnemex.grip.transfer.scheduled

import android.graphics.Typeface
import android.view.View
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

/**
 * As a data class, equals and hashCode cover every constructor property, including both listener
 * lambdas.
 */
data class TransferAccountSelectionModel(
    val id: TransferAccountId,
    val name: StringProvider,
    val numbers: StringProvider,
    val secondaryText: StringProvider?,
    val balanceLabel: StringProvider?,
    val secondaryTextVisibility: Int,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val monthlyLimitWarningData: MonthlyLimitWarningData?,
    val limitInfoClickListener: (StringProvider) -> Unit,
    val transferAccountClickListener: (id: TransferAccountId) -> Unit
) : RecyclerModel<TransferAccountSelectionHolder>() {
    override fun getDefaultLayout(): Int = R.layout.view_transfer_account_selection_row

    override fun bind(holder: TransferAccountSelectionHolder) {
        super.bind(holder)
        holder.run {
            // Every string and color below is resolved with the context of the name view.
            val context = name.context
            name.setText(this@TransferAccountSelectionModel.name.provideString(context))
            numbers.setText(
                AccountUtil.truncateWithSinglePaddingAndParens(
                    this@TransferAccountSelectionModel.numbers.provideString(context)
                )
            )
            this.secondaryText.setText(this@TransferAccountSelectionModel.secondaryText?.provideString(context))
            this.secondaryText.visibility = secondaryTextVisibility
            this.balanceLabel.setText(this@TransferAccountSelectionModel.balanceLabel?.provideString(context))
            // The balance label reuses secondaryTextVisibility, so it is shown and hidden together
            // with the secondary text.
            this.balanceLabel.visibility = secondaryTextVisibility
            checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE
            // Disabled rows use the light sans-serif family and enabled rows use regular
            // sans-serif, on all four text views.
            val textAppearance = Typeface.create(
                if (isEnabled) "sans-serif" else "sans-serif-light",
                Typeface.NORMAL
            )
            name.setTypeface(textAppearance)
            numbers.setTypeface(textAppearance)
            this.secondaryText.setTypeface(textAppearance)
            this.balanceLabel.setTypeface(textAppearance)
            // Selection outranks the enabled flag, so a selected row gets the theme color even
            // when it is disabled. Only the name, the numbers and the check mark are tinted.
            val textColorRes = if (isSelected) {
                R.attr.body_text_theme_color
            } else if (isEnabled) {
                R.attr.body_text_primary_color
            } else {
                R.attr.body_text_secondary_color
            }
            val textColor = context.getColorIntFromAttr(textColorRes)
            name.setTextColor(textColor)
            numbers.setTextColor(textColor)
            checkMark.setImageColor(textColor)

            // monthly limit warning
            limitContainer.visibility =
                if (monthlyLimitWarningData != null) View.VISIBLE else View.GONE
            // The click listener and the warning text are set only when warning data exists.
            // Without it, the container is just hidden.
            monthlyLimitWarningData?.let { data ->
                limitContainer.setOnClickListener {
                    limitInfoClickListener(data.limitWarning)
                }
                limitInfoText.setText(data.buttonText.provideString(context))
                limitInfoText.setTextColor(context.getColorIntFromAttr(data.buttonTextColor))
                limitInfoIcon.setImageColor(context.getColorIntFromAttr(data.buttonTextColor))
            }

            row.setOnClickListener {
                transferAccountClickListener(this@TransferAccountSelectionModel.id)
            }
        }
    }

    override fun createNewHolder(): TransferAccountSelectionHolder {
        return TransferAccountSelectionHolder()
    }
}
