/*
 * Binds a chat row confirming that a form was submitted, showing the form name and a timestamp. It
 * uses the generic view-binding holder and has no click handling or avatar. Only the last row in a
 * group shows its timestamp, and the group flags set the padding.
 */
package com.welnemex.conversations.conversation.list

import android.view.View
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState
import com.example.conversations.databinding.ItemAuthenticatedFormSubmissionBinding

data class AuthenticatedFormSubmissionRecyclerModel(private val viewState: AuthenticatedFormSubmissionViewState) :
    ViewBindingRecyclerModel<ItemAuthenticatedFormSubmissionBinding>(ItemAuthenticatedFormSubmissionBinding::inflate),
    ConversationBinders {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemAuthenticatedFormSubmissionBinding>) {
        val views = holder.views
        views.formName.setText(viewState.formName)
        views.microCopy.setTimestamp(viewState.date.time)
        // With three submissions in a row, only the third shows its time, and the first two hide
        // theirs.
        views.microCopy.visibility = if (viewState.lastInGroup) View.VISIBLE else View.GONE
        views.root.bindVerticalPadding(viewState.firstInGroup, viewState.lastInGroup)
    }
}
