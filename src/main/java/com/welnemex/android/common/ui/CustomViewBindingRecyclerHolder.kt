/*
 * Recycler holder whose views and context are set in bindView from the item view's tag, which must
 * already hold a binding of type T; both stay unset until then.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

/**
 * @see com.welnemex.android.common.ui.recyclerview.RecyclerHolder
 */
abstract class CustomViewBindingRecyclerHolder<T : ViewBinding> : RecyclerHolder() {

    lateinit var views: T
    lateinit var context: Context

    override fun bindView(itemView: View) {
        @Suppress("UNCHECKED_CAST")
        views = itemView.tag as T
        context = views.root.context
    }

}
