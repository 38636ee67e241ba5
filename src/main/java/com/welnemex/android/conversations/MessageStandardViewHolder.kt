/*
 * Holds the views of one recent-message row and one Glide request manager for each image view.
 * bindView must run before anything else is used. The lateinit fields throw until they are
 * assigned, and each lazy manager is built from its view on first access.
 */
package com.welnemex.android.conversations

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.AccessibleTextView
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class MessageStandardViewHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var messageDate: TextView
    lateinit var messageTitle: AccessibleTextView
    lateinit var messageIcon: ThemableImageView
    lateinit var additionalIconLayout: View
    lateinit var additionalIcon: ImageView
    lateinit var additionalIconBorder: ImageView
    /**
     * Each view has its own manager, so MessageStandardRecyclerModel can clear the main icon and
     * the overlay separately.
     */
    val iconRequestManager: RequestManager by lazy { Glide.with(messageIcon) }
    val additionalIconRequestManager: RequestManager by lazy { Glide.with(additionalIcon) }

    /**
     * Each child is found by id. A view in the row layout whose type differs from its field's
     * declared type fails with a ClassCastException at assignment.
     */
    override fun bindView(itemView: View) {
        this.itemView = itemView
        messageDate = itemView.findViewById(R.id.message_date)
        messageTitle = itemView.findViewById(R.id.message_title)
        messageIcon = itemView.findViewById(R.id.message_icon)
        additionalIconLayout = itemView.findViewById(R.id.additional_icon_layout)
        additionalIcon = itemView.findViewById(R.id.additional_overlay_icon)
        additionalIconBorder= itemView.findViewById(R.id.additional_icon_border)
    }
}
