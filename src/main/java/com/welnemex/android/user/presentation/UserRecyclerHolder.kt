/*
 * Holds the row's root view and its avatar, full-name, username and delete views, looked up once
 * so a bound model can set them directly.
 */
package com.welnemex.android.user.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.user.R

class UserRecyclerHolder : RecyclerHolder() {

    lateinit var view: View
    lateinit var avatar: ImageView
    lateinit var fullName: TextView
    lateinit var username: TextView
    lateinit var deleteUser: View

    /**
     * Must run before any field is read, because reading an unassigned lateinit field throws.
     */
    override fun bindView(itemView: View) {
        view = itemView
        avatar = itemView.findViewById(R.id.avatar)
        fullName = itemView.findViewById(R.id.fullName)
        username = itemView.findViewById(R.id.username)
        deleteUser = itemView.findViewById(R.id.deleteUser)
    }
}
