/*
 * Displays a header row with a title string and a subtext string in a recycler list.
 * createNewHolder supplies the holder, whose bindView finds both TextViews in the row inflated
 * from getDefaultLayout. bind then copies the two strings into them, so bindView must run on a
 * holder before bind.
 */
package com.welnemex.android.document.view

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.document.R

data class DocumentEnrollmentHeaderModel(
    private val title: String,
    private val subtext: String
) : RecyclerModel<DocumentEnrollmentHeaderModel.DocumentEnrollmentHeaderHolder>() {

    override fun getDefaultLayout() = R.layout.document_enrollment_header_row

    override fun createNewHolder() = DocumentEnrollmentHeaderHolder()

    override fun bind(holder: DocumentEnrollmentHeaderHolder) {
        super.bind(holder)

        holder.title.setText(title)
        holder.subtext.setText(subtext)
    }

    class DocumentEnrollmentHeaderHolder : RecyclerHolder() {

        /**
         * Only bindView sets these two fields, so reading either one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var title: TextView
        lateinit var subtext: TextView

        override fun bindView(itemView: View) {
            title = itemView.findViewById(R.id.header_title)
            subtext = itemView.findViewById(R.id.header_subtext)
        }
    }
}
