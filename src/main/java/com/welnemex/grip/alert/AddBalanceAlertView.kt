/*
 * Shows the form for adding a balance alert: an amount field and a spinner of available alerts.
 * Amount edits and spinner picks go out through callbacks as onAmountChanged and
 * onAlertTypeSelected, and the new state comes back through render. render refills the field, the
 * adapter and the selection only when the state is for BALANCE while adding an alert. Because the
 * selection listener reports every pick, render sets the selection only when it differs, so a
 * state that echoes a pick back does not loop.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewAddBalanceAlertBinding

class AddBalanceAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Nullable, so edits and picks made before a host assigns callbacks are dropped.
     */
    var callbacks: ConfigureAlertViewCallbacks? = null
    internal val views by viewBindings(ViewAddBalanceAlertBinding::inflate, true)
    val availableAlertSpinnerAdapter: AvailableAlertSpinnerAdapter

    init {
        // Reports the whole current text, not just the change, on every edit.
        views.amount.addAfterTextChangedListener {
            callbacks?.onAmountChanged(it.toString())
        }

        availableAlertSpinnerAdapter = AvailableAlertSpinnerAdapter(context)
        views.spinner.adapter = availableAlertSpinnerAdapter

        views.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // A position with no item, or an item whose alertType is null, sends no callback.
                availableAlertSpinnerAdapter.getItem(position)?.alertType?.let { alertType ->
                    callbacks?.onAlertTypeSelected(alertType)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // No callback needed
            }
        }

    }

    /**
     * Puts the currency symbol as a start drawable inside the amount field, with 15dp converted to
     * pixels as its spacing argument. onFinishInflate runs only when this view is inflated from
     * XML, so a view built in code gets no symbol.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        views.amount.setCompoundDrawables(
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
        // For another section, or when not adding, the field and spinner keep their last values
        // and only the enabled flags below change.
        if (state.section == AlertSection.BALANCE && state.addAlert) {
            views.amount.setTextIfChangedAndSetCursorAtEnd(state.amount)

            availableAlertSpinnerAdapter.setAvailableAlerts(state.availableAlerts)
            // The adapter is updated first so getPosition looks up the selected alert in the new
            // list.
            // Set only when it changed: the selection listener feeds every selection back as a new state.
            val position = availableAlertSpinnerAdapter.getPosition(state.selectedAlert)
            if (position != views.spinner.selectedItemPosition) views.spinner.setSelection(position)
            views.spinner.isVisible = state.addAlert
        }

        // Set enabled after setting selection
        views.spinner.isEnabled = state.isDialogEnabled
        // Runs on every render whatever the section, so disabling the dialog locks both inputs.
        views.amount.isEnabled = state.isDialogEnabled
    }

}
