/*
 * Holder for inlined photo chips that carries its own Glide request manager.
 */
package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemInlinedPhotoChipBinding

class InlinedPhotoAttachmentChipHolder :
    CustomViewBindingRecyclerHolder<ItemInlinedPhotoChipBinding>() {
    /**
     * This is lazy, so views.photo is read on first use rather than at construction.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.photo) }
}
