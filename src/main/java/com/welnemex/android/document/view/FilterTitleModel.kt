package com.welnemex.android.document.view

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.document.databinding.RowFilterTitleBinding

/**
 * A recycler model for title rows among the document filters.
 *
 * @param text String resource ID for the title text to provide for the row.
 */
internal data class FilterTitleModel(
  @StringRes val text: Int
) : ViewBindingRecyclerModel<RowFilterTitleBinding>(RowFilterTitleBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowFilterTitleBinding>) {
    super.bind(holder)
    // The text value is a string resource ID, so this overload looks up the string rather than
    // showing the number.
    holder.views.title.setText(text)
  }
}
