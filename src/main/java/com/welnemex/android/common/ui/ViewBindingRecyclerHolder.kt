package com.welnemex.android.common.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

/**
 * A recyclerview holder that is associated with a view binding. The `views` property is a view
 * binding for the holder.
 */
class ViewBindingRecyclerHolder<T : ViewBinding> : RecyclerHolder() {
  /** View binding associated with this view holder. Initialized by `bindView` */
  lateinit var views: T

  /** Context associated with the view binding */
  lateinit var context: Context

  /**
   * This relies on buildView storing the binding as the root's tag. The cast is unchecked, so a
   * wrong tag type fails later, where views is used.
   */
  override fun bindView(itemView: View) {
    @Suppress("UNCHECKED_CAST")
    views = itemView.tag as T
    context = views.root.context
  }
}
