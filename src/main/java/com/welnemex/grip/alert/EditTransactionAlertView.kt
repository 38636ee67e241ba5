/*
 * Shows the editable threshold for a transaction alert: a label saying whether credits or debits
 * over the amount trigger it, an amount field with a currency symbol in front, and a helper text
 * line. Text typed in the field goes to the callbacks as a string. render writes the state back
 * into the label, field and helper text only when the state is in the transaction section and is
 * not adding an alert. The field's enabled flag is set on every render, whatever the section.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_HIGH
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_LOW
import com.welnemex.android.alert.model.AlertConfigurationType.DEPOSIT
import com.welnemex.android.alert.model.AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT
import com.welnemex.android.alert.model.AlertConfigurationType.TRANSACTION_CREDIT
import com.welnemex.android.alert.model.AlertConfigurationType.TRANSACTION_DEBIT
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.widget.AccessibleEditText
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.grip.R

class EditTransactionAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Looked up on each text change, so it may be assigned after construction; changes made while
     * it is null go nowhere.
     */
    var callbacks: ConfigureAlertViewCallbacks? = null

    val infoLabel: TextView
    val amountEditText: AccessibleEditText
    val helperTextLabel : TextView



    init {
        // Inflating with attachToRoot true makes the layout's views children of this one, which
        // the three findViewById lookups rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_edit_transaction_alert, this, true)
        infoLabel = findViewById(R.id.info_label)
        amountEditText = findViewById(R.id.amount)
        helperTextLabel = findViewById(R.id.helper_text)
        amountEditText.addAfterTextChangedListener {
            callbacks?.onAmountChanged(it.toString())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val currencySymbol = getResources().getString(R.string.currency_symbol)
        val amountDollarSignColor = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        val amountFontSize = resources.getDimensionPixelSize(R.dimen.large_text_size).toFloat()
        val amountDollarSignPadding = ViewUtil.dipToPixels(context, 15f).toInt()
        // The symbol drawable goes in the left slot, so it appears before the typed amount, using
        // the secondary text colour, the large text size and 15 dp of padding.
        amountEditText.setCompoundDrawables(
            TextDrawable(
                currencySymbol,
                amountDollarSignColor,
                amountFontSize,
                amountDollarSignPadding,
                false,
                false,
                "sans-serif-light"
            ),
            null,
            null,
            null
        )
    }


    fun render(configureAlertViewState: ConfigureAlertViewState) {
        if (configureAlertViewState.section == AlertSection.TRANSACTION && !configureAlertViewState.addAlert) {
            infoLabel.setText(stringResourceForWhenLabel(configureAlertViewState.selectedAlert.alertType))
            amountEditText.setTextIfChangedAndSetCursorAtEnd(configureAlertViewState.amount)
            // A null helper text clears the label instead of leaving the previous message visible.
            helperTextLabel.setText(configureAlertViewState.helperText?.provideString(context))
        }
        amountEditText.isEnabled = configureAlertViewState.isDialogEnabled
    }


    /**
     * Maps credit and debit types to their labels; any other type throws, so render relies on the
     * transaction section holding one of these two.
     */
    @StringRes
    private fun stringResourceForWhenLabel(alertType: AlertConfigurationType): Int {
        return when (alertType) {
            TRANSACTION_CREDIT -> R.string.credit_is_over
            TRANSACTION_DEBIT -> R.string.debit_is_over
            DEPOSIT, ACCOUNT_BALANCE_LOW, ACCOUNT_BALANCE_HIGH, NOT_RECOGNIZED_BY_CLIENT -> throw IllegalArgumentException("Can't handle $alertType")
        }
    }

}
