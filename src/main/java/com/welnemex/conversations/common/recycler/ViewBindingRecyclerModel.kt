package com.welnemex.conversations.common.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Using [ViewBinding] to inflate the view
 */
abstract class ViewBindingRecyclerModel<T : ViewBinding>(
    val inflate: (LayoutInflater, ViewGroup, Boolean) -> T
) : RecyclerModel<ViewBindingRecyclerHolder<T>>() {

    @LayoutRes
    public final override fun getDefaultLayout(): Int = 0

    final override fun buildView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        // false: the list attaches the returned view itself.
        val binding = inflate(layoutInflater, parent, false)
        // The binding is kept on the root view so the holder can pick it up
        binding.root.tag = binding
        return binding.root
    }

    /**
     * Each holder starts empty; bindView fills it from the tag set in buildView.
     */
    public final override fun createNewHolder(): ViewBindingRecyclerHolder<T> = ViewBindingRecyclerHolder()
}
