/*
 * Renders a date header row in the message list by inflating RowMessageListDateBinding and copying
 * its text into the date view on each bind.
 */
package com.welnemex.android.message.presentation.list

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.message.databinding.RowMessageListDateBinding

data class MessageListDateHeaderRecyclerModel(
    val text: String,
) : ViewBindingRecyclerModel<RowMessageListDateBinding>(RowMessageListDateBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowMessageListDateBinding>) {
        // The base binding runs before the date is filled in.
        super.bind(holder)
        with(holder.views) {
            date.text = text
        }
    }
}
