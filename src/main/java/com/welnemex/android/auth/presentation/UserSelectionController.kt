/*
 * Builds the rows of a user-picker list: one row per user, followed by a trailing add-user row.
 * The users list starts empty and is held through RebuildProperty.
 */
package com.welnemex.android.auth.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.persistence.UserManager

class UserSelectionController(
    private val onUserClickedListener: (UserManager.UserEntry) -> Unit,
    private val onDeleteUserClickListener: (UserManager.UserEntry) -> Unit,
    private val onAddUserClickListener: () -> Unit,
) : RecyclerController() {
    var users: List<UserManager.UserEntry> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        return users.map { userEntry ->
            UserSelectionRecyclerModel(
                userEntry,
                onUserClickedListener,
                onDeleteUserClickListener,
            ).id(userEntry.localId().toString())
        } + AddUserRecyclerModel(onAddUserClickListener).id(FOOTER)
    }

    companion object {
        private const val FOOTER = "FOOTER"
    }
}
