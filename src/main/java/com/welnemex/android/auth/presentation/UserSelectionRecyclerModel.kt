/*
 * Shows one saved user entry as a row in a user picker. Each bind wires the row tap to the
 * selection listener and the delete button to the removal listener. It then lets UserEntryUtil
 * decide the masked name text, which it writes into this holder's views.
 */
package com.welnemex.android.auth.presentation

import android.view.View
import com.welnemex.android.auth.databinding.RowUserSelectionBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.persistence.UserManager.UserEntry

internal data class UserSelectionRecyclerModel(
    val user: UserEntry,
    val onUserClickedListener: (UserEntry) -> Unit,
    val onDeleteUserClickListener: (UserEntry) -> Unit,
) : ViewBindingRecyclerModel<RowUserSelectionBinding>(RowUserSelectionBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowUserSelectionBinding>) {
        super.bind(holder)

        // Listeners are set again on every bind, so a click reports whichever entry this holder
        // currently shows.
        holder.views.row.setOnClickListener {
            onUserClickedListener(user)
        }

        holder.views.deleteButton.setOnClickListener {
            onDeleteUserClickListener(user)
        }

        // UserEntryUtil picks the text and whether a username appears; the callbacks below only
        // write that result into these views.
        UserEntryUtil.populateMaskedNameTextViews(user, nameTextViewCallbacks(holder.views))
    }

    private fun nameTextViewCallbacks(views: RowUserSelectionBinding) = object : UserEntryUtil.NameTextViewCallbacks {
        override fun populateName(name: String) {
            views.name.text = name
        }

        override fun showUsername(username: String) {
            // Visibility is set explicitly so a row whose username was hidden by hideUsername
            // shows it again.
            views.username.visibility = View.VISIBLE
            views.username.text = username
        }

        override fun hideUsername() {
            // GONE rather than INVISIBLE, so the hidden username takes no space in the row.
            views.username.visibility = View.GONE
        }
    }
}
