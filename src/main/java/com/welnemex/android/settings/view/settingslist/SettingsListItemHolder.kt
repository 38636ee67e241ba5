package com.welnemex.android.settings.view.settingslist

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.settings.databinding.SettingsListItemRowBinding
import com.bumptech.glide.Glide

/**
 * A [CustomViewBindingRecyclerHolder] for [SettingsListItemRowBinding].
 * It keeps the bound [View] and lazily creates a Glide [requestManager] for it.
 */
class SettingsListItemHolder : CustomViewBindingRecyclerHolder<SettingsListItemRowBinding>() {
    /**
     * This is set only in bindView, so reading it before the first bind throws.
     */
    lateinit var itemView: View

    /**
     * The manager is created once, on first access, from the itemView set at that time.
     */
    val requestManager by lazy { Glide.with(itemView) }

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        this.itemView = itemView
    }
}
