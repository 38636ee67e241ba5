/*
 * A recycler row model that puts a label, a checked state, an enabled state and a click handler
 * onto a checkable row layout. The holder looks up the row and label views in bindView. Bind then
 * writes this model's fields onto them each time the model is bound. As a data class, its equality
 * compares all four fields, including the click lambda.
 */
package com.welnemex.android.document.view

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.CheckableLinearLayout
import com.welnemex.android.document.R

/**
 * CheckableRow for the Document Enrollment flow.
 */
data class DocumentEnrollmentCheckableRowModel(
    val label: StringProvider,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val clickListener: () -> Unit,
) : RecyclerModel<DocumentEnrollmentCheckableRowModel.DocumentEnrollmentCheckableRowHolder>() {
    override fun getDefaultLayout(): Int = R.layout.document_enrollment_checkable_row

    override fun createNewHolder() = DocumentEnrollmentCheckableRowHolder()

    override fun bind(holder: DocumentEnrollmentCheckableRowHolder) {
        super.bind(holder)
        // The listener is set again on every bind, so a recycled holder calls this model's handler
        // and not one left from an earlier model.
        holder.row.setOnSingleClickListener { clickListener() }
        // Checked and enabled are written on every bind because a recycled row still carries the
        // previous model's state.
        holder.row.isChecked = isChecked
        holder.row.isEnabled = isEnabled
        // The label string is resolved at bind time with the label view's own context.
        holder.label.text = label.provideString(holder.label.context)
    }

    class DocumentEnrollmentCheckableRowHolder : RecyclerHolder() {
        /**
         * Set only in bindView; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var row: CheckableLinearLayout
        lateinit var label: TextView

        override fun bindView(itemView: View) {
            row = itemView.findViewById(R.id.account_enrollment_row)
            label = itemView.findViewById(R.id.label)
        }
    }
}
