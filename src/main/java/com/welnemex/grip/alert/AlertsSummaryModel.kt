/*
 * Defines a recycler row for one configured alert, showing its summary sentence and reporting taps
 * with the alert's id. bind resolves the text from the view's context and puts a click listener on
 * the whole row. unbind removes that listener, so a recycled view stops invoking an earlier
 * model's listener.
 */
package com.welnemex.grip.alert

import android.view.View
import android.widget.TextView
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * As a data class its equality includes the listener lambda, so two models for the same alert with
 * different listener instances are not equal.
 */
data class AlertsSummaryModel(
        val alertId: AlertId,
        val summaryProvider: StringProvider,
        val listener: (alertId: AlertId) -> Unit
) : RecyclerModel<AlertsSummaryModel.AlertsSummaryHolder>() {

    class AlertsSummaryHolder : RecyclerHolder() {
        lateinit var view: View
        lateinit var summary: TextView

        override fun bindView(itemView: View) {
            view = itemView
            summary = itemView.findViewById(R.id.summary)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_alert_summary

    override fun createNewHolder(): AlertsSummaryHolder = AlertsSummaryHolder()

    override fun bind(holder: AlertsSummaryHolder) {
        super.bind(holder)

        holder.summary.text = summaryProvider.provideString(holder.summary.context)
        holder.view.setOnClickListener { listener(alertId) }
    }

    override fun unbind(holder: AlertsSummaryHolder) {
        super.unbind(holder)

        holder.view.setOnClickListener(null)
    }
}
