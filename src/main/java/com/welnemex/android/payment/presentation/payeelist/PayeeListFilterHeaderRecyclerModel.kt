/*
 * Binds the search header row. It writes the query into the input, wires the filter and clear
 * buttons, shows the clear button only for a non-blank query, and reports edits through
 * searchTextChanged.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.RowPayeeListFilterHeaderBinding

data class PayeeListFilterHeaderRecyclerModel(
    val filterClicked: () -> Unit,
    val searchTextChanged: (String) -> Unit,
    val clearSearch: () -> Unit,
    val query: String
) :
    CustomViewBindingRecyclerModel<RowPayeeListFilterHeaderBinding, PayeeListFilterHeaderHolder>(
        RowPayeeListFilterHeaderBinding::inflate
    ) {
    override fun createNewHolder(): PayeeListFilterHeaderHolder = PayeeListFilterHeaderHolder()

    override fun bind(holder: PayeeListFilterHeaderHolder) {
        super.bind(holder)
        // Detached before the query is written, so the programmatic text change is not reported
        // back as a user edit; it is reattached on the last line of bind.
        holder.recyclableEditText.afterTextChangedListener = null
        holder.views.searchInputText.setTextIfChanged(query)

        holder.views.filter.setOnClickListener {
            filterClicked()
        }
        holder.views.searchInputText.setThemedDrawables(
            R.attr.body_text_secondary_color,
            R.drawable.icon_outline_search_24
        )
        // A query of only spaces counts as blank, so the clear button stays hidden.
        holder.views.closeSearch.visibility = if (query.isNotBlank()) View.VISIBLE else View.GONE
        holder.views.closeSearch.setOnClickListener { clearSearch() }
        holder.recyclableEditText.afterTextChangedListener = searchTextChanged
    }
}
