package com.welnemex.android.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * Recycler model that builds its view from a view binding and tags the root view with that binding.
 */
abstract class CustomViewBindingRecyclerModel<T : ViewBinding, U : CustomViewBindingRecyclerHolder<T>>(val inflate: (LayoutInflater, ViewGroup, Boolean) -> T) :
    RecyclerModel<U>() {

    /**
     * Returns 0 because the view comes from the binding in buildView, not from a layout resource.
     */
    @LayoutRes
    final override fun getDefaultLayout(): Int {
        return 0
    }

    final override fun buildView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false, so the recycler attaches the view to the parent itself.
        val binding = inflate(inflater, parent, false)
        val view = binding.root
        // The tag keeps the binding, so it can be recovered from the root view alone.
        view.tag = binding
        return view
    }
}
