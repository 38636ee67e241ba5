package com.welnemex.android.document.view

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.document.R
import com.welnemex.android.document.databinding.ViewDocumentListEmptyBinding

/**
 * [ViewBindingRecyclerModel] implementation that displays that shows that there are no documents
 * available when the [DocumentListController] is empty.
 *
 * @property[documentsTitle] The translated [String] that contains what the documents represent.
 * Ex. Statements, Tax Forms, etc.
 */
data class DocumentListEmptyModel(val documentsTitle: String) :
    ViewBindingRecyclerModel<ViewDocumentListEmptyBinding>(ViewDocumentListEmptyBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewDocumentListEmptyBinding>) {
        super.bind(holder)
        holder.views.emptyView.apply {
            // The title sits mid-sentence, so only its first letter is lowercased and the rest
            // keeps its case: "Tax Forms" becomes "tax Forms".
            setText(
                context.getString(R.string.no_available_arg, documentsTitle.decapitalize())
            )
        }
    }
}
