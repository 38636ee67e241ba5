/*
 * View holder for the authenticated form item, exposing a Glide request manager tied to its photo
 * view.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAuthenticatedFormBinding

class AuthenticatedFormHolder : CustomViewBindingRecyclerHolder<ItemAuthenticatedFormBinding>() {
    /**
     * Created on first access, not when the holder is constructed.
     */
    val requestManager: RequestManager by lazy { Glide.with(views.photo) }
}
