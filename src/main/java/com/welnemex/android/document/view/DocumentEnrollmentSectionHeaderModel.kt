/*
 * Renders a section header row whose text comes from a string resource. createNewHolder supplies
 * the holder, bindView finds its TextView in the row from getDefaultLayout, and bind writes the
 * label into it. The holder's view must therefore be bound before bind runs.
 */
package com.welnemex.android.document.view

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.document.R

data class DocumentEnrollmentSectionHeaderModel(
    @StringRes private val label: Int
) : RecyclerModel<DocumentEnrollmentSectionHeaderModel.DocumentEnrollmentSectionHeaderHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.document_enrollment_section_header_row
    }

    override fun createNewHolder(): DocumentEnrollmentSectionHeaderHolder {
        return DocumentEnrollmentSectionHeaderHolder()
    }

    override fun bind(holder: DocumentEnrollmentSectionHeaderHolder) {
        super.bind(holder)
        // label is a resource id, so this setText overload looks the string up in the view's
        // resources instead of showing the number.
        holder.sectionHeader.setText(label)
    }

    class DocumentEnrollmentSectionHeaderHolder : RecyclerHolder() {

        lateinit var sectionHeader: TextView

        override fun bindView(itemView: View) {
            sectionHeader = itemView.findViewById(R.id.section_header)
        }
    }
}
