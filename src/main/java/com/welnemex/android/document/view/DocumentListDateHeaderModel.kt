package com.welnemex.android.document.view

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.document.databinding.RowDocumentListYearBinding

/**
 * [ViewBindingRecyclerModel] implementation that displays the year for the documents underneath it.
 *
 * @property[year] The [String] of the year that identifies the documents underneath it.
 */
data class DocumentListDateHeaderModel(val year: String) :
    ViewBindingRecyclerModel<RowDocumentListYearBinding>(RowDocumentListYearBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowDocumentListYearBinding>) {
        super.bind(holder)
        // Shows the year text exactly as given. DocumentListController passes the Year's string
        // form, so no formatting happens here.
        holder.views.year.text = year
    }
}
