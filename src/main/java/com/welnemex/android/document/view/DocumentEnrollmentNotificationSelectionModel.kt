/*
 * Shows a spinner row for picking a documents notification setting and passes each pick to a
 * callback. bind builds a fresh adapter for the holder's spinner, attaches the selection listener,
 * loads the items and selects selectedItem. The holder only looks up the spinner view, and bind
 * relies on it having done so.
 */
package com.welnemex.android.document.view

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentsNotificationSettings

data class DocumentEnrollmentNotificationSelectionModel(
    private val items: List<DocumentsNotificationSettings>,
    private val selectedItem: DocumentsNotificationSettings?,
    private val itemSelectedListener: (DocumentsNotificationSettings) -> Unit
) : RecyclerModel<DocumentEnrollmentNotificationSelectionModel.DocumentEnrollmentNotificationSelectionHolder>() {

    override fun getDefaultLayout() = R.layout.document_enrollment_notification_selection_row

    override fun createNewHolder() = DocumentEnrollmentNotificationSelectionHolder()

    override fun bind(holder: DocumentEnrollmentNotificationSelectionHolder) {
        super.bind(holder)

        val context = holder.spinner.context
        val adapter =
            DocumentNotificationMethodSpinnerAdapter(
                context
            )
        holder.spinner.adapter = adapter
        // The listener is attached before the items load and the selection is set, so the initial
        // selection can also reach itemSelectedListener, not only picks made by the user.
        holder.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A null item at this position is skipped, so the callback receives only non-null
                // settings.
                adapter.getItem(position)?.let(itemSelectedListener)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // ignore
            }
        }
        adapter.setNotificationMethods(items)
        holder.spinner.setSelection(adapter.getPosition(selectedItem))

        // Only enable this selection if we have to choose
        holder.spinner.isEnabled = items.size > 1
    }

    class DocumentEnrollmentNotificationSelectionHolder : RecyclerHolder() {

        lateinit var spinner: AppCompatSpinner

        override fun bindView(itemView: View) {
            spinner = itemView.findViewById(R.id.notification_method_spinner)
        }
    }
}
