/*
 * Supplies the rows of a spinner of available alerts, showing each alert's type as a lowercased
 * label such as below, above, debit or credit. setAvailableAlerts replaces the backing list, and
 * getView and getDropDownView inflate separate row layouts but both fill them through populateRow.
 * Alerts of any other type, or a missing item, make drawing a row throw, so only balance and
 * transaction alerts may be passed in.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AvailableAlert
import com.welnemex.android.common.ui.widget.BaseArrayAdapter
import com.welnemex.grip.R
import java.util.Locale

class AvailableAlertSpinnerAdapter(context: Context) : BaseArrayAdapter<AvailableAlert>(context, -1, ArrayList<AvailableAlert>()) {

    /**
     * Clearing first means each call replaces the list rather than appending to it, and the notify
     * step makes the spinner redraw.
     */
    fun setAvailableAlerts(availableAlerts: List<AvailableAlert>) {
        clear()
        addAll(availableAlerts)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getInflatedView<View>(convertView, R.layout.spinner_alert_type_row, parent)
        populateRow(view, position)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getInflatedView<View>(convertView, R.layout.spinner_alert_type_drop_down_row, parent)
        populateRow(view, position)
        return view
    }

    private fun populateRow(view: View, position: Int) {
        val text: TextView = view.findViewById(R.id.text)
        val item = getItem(position)
        // The when is exhaustive over the nullable enum, so a new enum constant must be given a
        // label or added to the throwing branch before this compiles.
        when (item?.alertType) {
            // Labels are lowercased with the device's default locale, so casing follows that
            // locale's rules.
            AlertConfigurationType.ACCOUNT_BALANCE_LOW -> text.text = context.getString(R.string.below).lowercase(Locale.getDefault())
            AlertConfigurationType.ACCOUNT_BALANCE_HIGH -> text.text = context.getString(R.string.above).lowercase(Locale.getDefault())
            AlertConfigurationType.TRANSACTION_DEBIT -> text.text = context.getString(R.string.debit).lowercase(Locale.getDefault())
            AlertConfigurationType.TRANSACTION_CREDIT -> text.text = context.getString(R.string.credit).lowercase(Locale.getDefault())
            // Throws while the row is being drawn.
            null, AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT, AlertConfigurationType.DEPOSIT -> throw IllegalArgumentException("${item?.alertType} alert type doesn't support amount or balance related data.")
        }
    }
}
