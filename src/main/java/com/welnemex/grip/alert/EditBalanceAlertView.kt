/*
 * Shows the editable threshold for a balance alert: a label saying whether the alert fires below
 * or above the amount, and an amount field with a currency symbol drawn before the text. Typing in
 * the field is sent to the callbacks as a string, while render pushes a ConfigureAlertViewState
 * back into the label and the field. The label and amount are written only when the state is in
 * the balance section and is not adding an alert. The field's enabled flag follows the state on
 * every render.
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

class EditBalanceAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Read at each text change, so it can be set after construction; edits made while it is null
     * are not reported.
     */
    var callbacks: ConfigureAlertViewCallbacks? = null

    val whenLabel: TextView
    val amountEditText: AccessibleEditText

    init {
        // Attaching to this view is what lets the findViewById calls below find the layout's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_edit_balance_alert, this, true)
        whenLabel = findViewById(R.id.when_label)
        amountEditText = findViewById(R.id.amount)
        amountEditText.addAfterTextChangedListener {
            callbacks?.onAmountChanged(it.toString())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val currencySymbol = getResources().getString(R.string.currency_symbol)
        val amountDollarSignColor = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        val amountFontSize = resources.getDimensionPixelSize(R.dimen.large_text_size).toFloat()
        // Fifteen dp converted to pixels for the current screen density, used as the symbol's
        // padding.
        val amountDollarSignPadding = ViewUtil.dipToPixels(context, 15f).toInt()
        amountEditText.setCompoundDrawables(
            TextDrawable(currencySymbol, amountDollarSignColor, amountFontSize, amountDollarSignPadding, false, false, "sans-serif-light"),
            null,
            null,
            null
        )
    }


    fun render(configureAlertViewState: ConfigureAlertViewState) {
        if (configureAlertViewState.section == AlertSection.BALANCE && !configureAlertViewState.addAlert) {
            whenLabel.setText(stringResourceForWhenLabel(configureAlertViewState.selectedAlert.alertType))
            amountEditText.setTextIfChangedAndSetCursorAtEnd(configureAlertViewState.amount)
        }
        amountEditText.isEnabled = configureAlertViewState.isDialogEnabled
    }


    /**
     * Only the two balance types have a label; the other four types throw, so render must reach
     * this only with a balance alert selected.
     */
    @StringRes
    private fun stringResourceForWhenLabel(alertType: AlertConfigurationType): Int {
        return when (alertType) {
            ACCOUNT_BALANCE_LOW -> R.string.when_below
            ACCOUNT_BALANCE_HIGH -> R.string.when_above
            DEPOSIT, TRANSACTION_CREDIT, TRANSACTION_DEBIT, NOT_RECOGNIZED_BY_CLIENT -> throw IllegalArgumentException("Can't handle $alertType")
        }
    }

}
