/*
 * Holds the views of one message list row together with a Glide request manager for its main icon
 * and one for its overlay icon.
 */
package com.welnemex.android.message.presentation.list

import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.message.databinding.RowMessageListItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class MessageListRecyclerHolder : CustomViewBindingRecyclerHolder<RowMessageListItemBinding>() {

    /**
     * Created lazily on first use and bound to the icon view.
     */
    val agentRequestManager: RequestManager by lazy { Glide.with(views.messageIcon) }

    val additionalAgentRequestManager: RequestManager by lazy { Glide.with(views.additionalOverlayIcon) }

    /**
     * Clears loads on both icon views, creating either manager here if it was never used.
     */
    fun clearRequests() {
        agentRequestManager.clear(views.messageIcon)
        additionalAgentRequestManager.clear(views.additionalOverlayIcon)
    }
}
