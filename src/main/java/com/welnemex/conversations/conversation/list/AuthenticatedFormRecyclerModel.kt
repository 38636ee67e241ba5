/*
 * Binds one chat row for an authenticated form request, showing the agent avatar, the form name, a
 * status line and a timestamp. The isSubmitted flag drives the status text, icon visibility,
 * dimming and whether the row opens the form through clickListener. Group position flags control
 * the padding and the grouping of avatar and timestamp, and unbind releases the avatar load that
 * bind starts.
 */
package com.welnemex.conversations.conversation.list

import android.view.View
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemAuthenticatedFormBinding

data class AuthenticatedFormRecyclerModel(
    private val viewState: AuthenticatedFormViewState,
    private val agentPhotoClickListener: () -> Unit,
    private val clickListener: (formElementId: AuthenticatedFormElementId) -> Unit,
) : CustomViewBindingRecyclerModel<ItemAuthenticatedFormBinding, AuthenticatedFormHolder>(ItemAuthenticatedFormBinding::inflate),
    ConversationBinders {
    override fun createNewHolder() = AuthenticatedFormHolder()

    override fun bind(holder: AuthenticatedFormHolder) {
        val views = holder.views
        val requestManager = holder.requestManager

        requestManager.bindAvatar(views.photo, viewState.author, viewState.lastInGroup, agentPhotoClickListener)

        // The listener checks isSubmitted again, so a tap on an already submitted form does
        // nothing.
        views.elementContent.setOnClickListener {
            if (!viewState.isSubmitted) {
                clickListener(viewState.formElementId)
            }
        }
        // This must come after setOnClickListener, because setting a listener makes the view
        // clickable again.
        views.elementContent.isClickable = !viewState.isSubmitted

        views.formName.setText(viewState.formName)
        views.status.setText(if (viewState.isSubmitted) R.string.submitted else R.string.not_started)
        views.formSubmissionIcon.visibility = if (viewState.isSubmitted) View.VISIBLE else View.GONE
        views.open.visibility = if (viewState.isSubmitted) View.GONE else View.VISIBLE
        // A submitted form is drawn at half opacity to show that it can no longer be opened.
        views.elementContent.alpha = if (viewState.isSubmitted) 0.5f else 1f

        views.root.bindVerticalPadding(viewState.firstInGroup, viewState.lastInGroup)

        views.microCopy.bindIncomingSentAt(viewState.author, viewState.date, viewState.lastInGroup)
    }

    override fun unbind(holder: AuthenticatedFormHolder) {
        // The base unbind runs first, then the avatar request started through bindAvatar is
        // cleared on the photo view of the recycled holder.
        super.unbind(holder)
        holder.requestManager.clear(holder.views.photo)
    }
}
