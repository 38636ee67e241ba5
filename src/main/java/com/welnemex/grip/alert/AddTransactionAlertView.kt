/*
 * Shows the form for adding a transaction alert: an amount field, a spinner of available alerts
 * and a helper label. Amount edits and spinner picks go out through callbacks, and the resulting
 * state comes back through render. render refills the field, the adapter, the selection and the
 * helper text only for a TRANSACTION state while adding an alert. The enabled flags are applied on
 * every render. The selection is set only when it differs, so the listener's feedback does not
 * loop.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.widget.AccessibleEditText
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.grip.R

class AddTransactionAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Nullable; events that fire before it is assigned are dropped.
     */
    var callbacks: ConfigureAlertViewCallbacks? = null
    val amountEditText: AccessibleEditText
    val spinner: Spinner
    val helperTextLabel: TextView
    val availableAlertSpinnerAdapter: AvailableAlertSpinnerAdapter

    init {
        // Attaches the layout's views as children of this view, which lets the findViewById
        // lookups below find them; the lookups must come after this call.
        LayoutInflater.from(context).inflate(R.layout.view_add_transaction_alert, this, true)
        amountEditText = findViewById(R.id.amount)
        spinner = findViewById(R.id.spinner)
        helperTextLabel = findViewById(R.id.helper_text)

        // Sends the full current text on every edit.
        amountEditText.addAfterTextChangedListener {
            callbacks?.onAmountChanged(it.toString())
        }

        availableAlertSpinnerAdapter = AvailableAlertSpinnerAdapter(context)
        spinner.adapter = availableAlertSpinnerAdapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Sends no callback when the item or its alertType is null.
                availableAlertSpinnerAdapter.getItem(position)?.alertType?.let { alertType ->
                    callbacks?.onAlertTypeSelected(alertType)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // No callback needed
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Puts the currency symbol as a start drawable in the amount field. This runs only when
        // the view is inflated from XML, so a view built in code shows no symbol.
        amountEditText.setCompoundDrawables(
            TextDrawable(
                resources.getString(R.string.currency_symbol),
                context.getColorIntFromAttr(R.attr.body_text_secondary_color),
                resources.getDimensionPixelSize(R.dimen.large_text_size).toFloat(),
                ViewUtil.dipToPixels(context, 15f).toInt(),
                false,
                false,
                "sans-serif-light"
            ), null, null, null
        )
    }

    fun render(configureAlertViewState: ConfigureAlertViewState) {
        val state = configureAlertViewState
        // For any other section, or when not adding, the inputs and helper text keep their
        // previous contents.
        if (state.section == AlertSection.TRANSACTION && state.addAlert) {
            amountEditText.setTextIfChangedAndSetCursorAtEnd(state.amount)
            availableAlertSpinnerAdapter.setAvailableAlerts(state.availableAlerts)
            // The adapter is refreshed first so the selected alert's position comes from the new
            // list.
            // Set only when it changed: the selection listener feeds every selection back as a new state.
            val position = availableAlertSpinnerAdapter.getPosition(state.selectedAlert)
            if (position != spinner.selectedItemPosition) spinner.setSelection(position)
            spinner.isVisible = state.addAlert
            // A null helperText clears the label.
            helperTextLabel.text = state.helperText?.provideString(context)
        }

        // Set enabled after setting selection
        spinner.isEnabled = state.isDialogEnabled
        // Applied whatever the section, so a disabled dialog always locks both inputs.
        amountEditText.isEnabled = state.isDialogEnabled
    }

}
