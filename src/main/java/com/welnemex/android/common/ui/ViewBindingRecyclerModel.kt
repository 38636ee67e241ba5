package com.welnemex.android.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * A recyclerview model for an inflated item view. Subclass this to bind data in the default binding
 * to a view in the recyclerview
 *
 * The binding is inflated in `buildView` and stored as the root view's tag, where
 * `ViewBindingRecyclerHolder.bindView` picks it up.
 */
abstract class ViewBindingRecyclerModel<T : ViewBinding>(
    val inflate: (LayoutInflater, ViewGroup, Boolean) -> T
) : RecyclerModel<ViewBindingRecyclerHolder<T>>() {
  /**
   * No layout resource is given, because the view is built from the binding in buildView.
   */
  final override fun getDefaultLayout() = 0

  final override fun createNewHolder(): ViewBindingRecyclerHolder<T> = ViewBindingRecyclerHolder()

  /**
   * attachToRoot is false so the parent keeps control of attaching the item view. The binding is
   * tagged before the root is returned so bindView can read it back.
   */
  final override fun buildView(parent: ViewGroup): View =
      inflate(LayoutInflater.from(parent.context), parent, false)
          .also { binding -> binding.root.tag = binding }
          .root
}
