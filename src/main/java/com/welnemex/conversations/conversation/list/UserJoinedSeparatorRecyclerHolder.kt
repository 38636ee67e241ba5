/*
 * Holds a row's view binding plus one image request manager, created lazily from the avatar view
 * on first use, so the views must exist by then.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemConversationUserJoinedBinding

internal class UserJoinedSeparatorRecyclerHolder : CustomViewBindingRecyclerHolder<ItemConversationUserJoinedBinding>() {
    val glideRequestManager: RequestManager by lazy {
        Glide.with(views.avatar)
    }
}
