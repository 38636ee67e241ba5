/*
 * Builds the rows of the organization user list from the current view state and the selected user
 * id. createModels maps each filtered user to a row model, and all rows share the one click
 * listener. Before a view state is set, it yields no rows.
 */
package com.welnemex.android.organization.presentation.userlist

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.model.UserId

class OrganizationUsersController(
    private val organizationUserClickListener: (UserId) -> Unit,
) : RecyclerController() {
    var viewState by RebuildProperty<OrganizationUserListViewState?>(null)

    var selectedUserId by RebuildProperty<Option<UserId>>(None)

    var isLoading by RebuildProperty(true)

    override fun createModels(): List<RecyclerModel<*>> {
        val state = viewState

        return if (state == null) {
            emptyList()
        } else {
            state.filteredUsers.map {
                // A row is selected only when a user id is selected and equals that row's user id;
                // with None, no row is selected.
                val isSelected = when (val selected = selectedUserId) {
                    is None -> false
                    is Some -> selected.value == it.id
                }
                // id receives the user's inner id value, so each row is tied to its user.
                OrganizationUserRecyclerModel(
                    user = it,
                    organizationUserClickListener = organizationUserClickListener,
                    isSelected = isSelected,
                ).id(it.id.id)
            }
        }
    }
}
