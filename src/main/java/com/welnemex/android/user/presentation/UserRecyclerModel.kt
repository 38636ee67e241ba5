/*
 * Binds one stored user entry to a list row. Clicks on the whole row and on the delete view each
 * pass the entry's local id to their own callback. UserEntryUtil fills in the names, and a profile
 * photo is loaded only when the entry has a user id. Photo requests are cancelled before each load
 * and again on unbind, so a recycled row stops loading the previous user's photo.
 */
package com.welnemex.android.user.presentation

import android.view.View

import arrow.core.None
import arrow.core.Some

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.user.R
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager

import java.util.UUID

/**
 * As a data class, equality covers all four constructor values, including the two listener
 * lambdas.
 */
internal data class UserRecyclerModel(
    private val userProfileUtil: UserProfileUtil,
    private val user: UserManager.UserEntry,
    private val userClickListener: (UUID) -> Unit,
    private val deleteUserClickListener: (UUID) -> Unit
) : RecyclerModel<UserRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.row_user

    override fun createNewHolder(): UserRecyclerHolder {
        return UserRecyclerHolder()
    }

    override fun bind(holder: UserRecyclerHolder) {
        super.bind(holder)
        holder.view.setOnSingleClickListener { userClickListener.invoke(user.localId) }
        holder.deleteUser.setOnSingleClickListener { deleteUserClickListener.invoke(user.localId) }

        UserEntryUtil.populateNameTextViews(user, object : UserEntryUtil.NameTextViewCallbacks {
            override fun populateName(name: String) {
                holder.fullName.text = name
            }

            override fun showUsername(username: String) {
                holder.username.visibility = View.VISIBLE
                holder.username.text = username
            }

            override fun hideUsername() {
                // INVISIBLE rather than GONE keeps the view's space, so the row layout stays the
                // same with or without a username.
                holder.username.visibility = View.INVISIBLE
            }
        })

        // Cancel any pending photo load on this (possibly recycled) view before loading the new one.
        userProfileUtil.cancelProfilePhotoRequests(holder.avatar)
        when (val userId = user.userId) {
            // An entry without a user id gets no photo load; only the cancellation above applies.
            None -> {}
            is Some -> {
                userProfileUtil.loadProfilePhoto(UserId(userId.value), holder.avatar)
            }
        }
    }

    override fun unbind(holder: UserRecyclerHolder) {
        super.unbind(holder)
        userProfileUtil.cancelProfilePhotoRequests(holder.avatar)
    }
}
