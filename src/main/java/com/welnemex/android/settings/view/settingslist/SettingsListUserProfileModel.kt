/*
 * Binds one user-profile row of the settings list. It loads the profile photo when the entry has a
 * user id, then shows the name and an optional username, and checks the row according to
 * isSelected. A click on the row reports SettingsListItemType.UserProfile through the supplied
 * callback.
 */
package com.welnemex.android.settings.view.settingslist

import androidx.core.view.isVisible
import arrow.core.Some
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowSettingsListUserProfileBinding
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager

data class SettingsListUserProfileModel(
    val user: UserManager.UserEntry,
    val isSelected: Boolean,
    val userProfileUtil: UserProfileUtil,
    val settingsItemClickListener: (clickedItem: SettingsListItemType) -> Unit,
) : ViewBindingRecyclerModel<RowSettingsListUserProfileBinding>(RowSettingsListUserProfileBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowSettingsListUserProfileBinding>) {
        super.bind(holder)

        val userId = user.userId()
        // The photo is requested only when userId() returns Some, because only Some carries a
        // value to wrap in UserId; for None no load is made.
        if (userId is Some) {
            userProfileUtil.loadProfilePhoto(
                userId = UserId(userId.value),
                imageView = holder.views.profilePhoto
            )
        }

        val (name, username) = UserEntryUtil.getNameAndUsernameText(user, false)
        holder.views.name.text = name
        holder.views.username.text = username.orNull()
        // The username view is hidden whenever the username is absent, so that case leaves no
        // empty line.
        holder.views.username.isVisible = username.isDefined()

        holder.views.root.isChecked = isSelected
        // The click reports the fixed UserProfile type and passes nothing about this entry to the
        // callback.
        holder.views.root.setOnClickListener {
            settingsItemClickListener(SettingsListItemType.UserProfile)
        }
    }
}
