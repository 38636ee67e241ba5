/*
 * Concrete holder for ViewBindingRecyclerModel that reads the binding buildView stored in the root
 * view's tag and caches it with its context.
 */
package com.welnemex.conversations.common.recycler

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

/** Uses [ViewBinding] to bind the views */
class ViewBindingRecyclerHolder<T : ViewBinding> : RecyclerHolder() {
    lateinit var views: T
    lateinit var context: Context

    @CallSuper
    override fun bindView(itemView: View) {
        // T is erased, so a binding of another ViewBinding type passes this cast unnoticed.
        @Suppress("UNCHECKED_CAST")
        views = itemView.tag as T
        context = views.root.context
    }
}
