/*
 * Holds the bound views of a client inlined-image row, plus a Glide request manager that is
 * created from the image view on first use.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemInlinedImageClientBinding

class ClientInlinedImageRecyclerHolder : CustomViewBindingRecyclerHolder<ItemInlinedImageClientBinding>() {

    val glideRequestManager: RequestManager by lazy { Glide.with(views.inlinedImage) }

}
