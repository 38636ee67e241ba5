/*
 * Builds the user-picker list: one row per stored user, keyed by its local id, followed by a
 * single add-profile row with a fixed id. Because users starts as an empty list, the add-profile
 * row is the only row until users are assigned.
 */
package com.welnemex.android.user.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.persistence.UserManager

import java.util.UUID

internal class UserSelectionListController(
    private val userProfileUtil: UserProfileUtil,
    private val userClickListener: (UUID) -> Unit,
    private val addProfileClickListener: () -> Unit,
    private val deleteUserClickListener: (UUID) -> Unit
) : RecyclerController() {

    companion object {
        private const val ADD_PROFILE = "AddProfile"
    }

    var users: List<UserManager.UserEntry> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // Each row id is the user's localId string, so users need distinct local ids for their
        // rows to be told apart.
        val userModels = users.map { user ->
            UserRecyclerModel(userProfileUtil, user, userClickListener, deleteUserClickListener)
                .id(user.localId.toString())
        }
        // The add-profile row is appended after all user rows, so it always comes last.
        return userModels + AddProfileRecyclerModel(addProfileClickListener).id(ADD_PROFILE)
    }
}
