/*
 * Shows a conversation element the client has no specific view for as a list row, with group-aware
 * padding, a click callback and a timestamp label, all reapplied from the model's fields on every
 * bind.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.databinding.ItemClientUnknownElementBinding
import java.util.Date

/**
 * An escape hatch for elements that we don't know about.
 */
public data class ClientUnknownElementRecyclerModel(
  val date: Date,
  val isFirstInGroup: Boolean,
  val isLastInGroup: Boolean,
  val clickListener: () -> Unit,
) : ViewBindingRecyclerModel<ItemClientUnknownElementBinding>(
  ItemClientUnknownElementBinding::inflate
), ConversationBinders {
  override fun bind(holder: ViewBindingRecyclerHolder<ItemClientUnknownElementBinding>) {
    val viewBinding = holder.views
    val root = viewBinding.root
    // Both group flags are applied on each bind, since a recycled row may still carry padding from
    // an earlier model.
    root.bindVerticalPadding(isFirstInGroup, isLastInGroup)

    // Replacing the listener on every bind makes a reused view call this model's callback, not a
    // previous one's.
    viewBinding.unknownContent.setOnClickListener { clickListener() }
    // The timestamp shows only on a group's last row, but it is set on every row regardless.
    viewBinding.microCopy.isVisible = isLastInGroup
    viewBinding.microCopy.setTimestamp(date.time)
  }
}
