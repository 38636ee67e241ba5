/*
 * Row holder for choosing a noun, with one shared Glide manager for its avatar.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemChooseNounBinding

class ChooseNounHolder : CustomViewBindingRecyclerHolder<ItemChooseNounBinding>() {

    /**
     * Lazy, so views.avatar is read on first access, not at construction.
     */
    val requestManager: RequestManager by lazy {
        Glide.with(views.avatar)
    }
}
