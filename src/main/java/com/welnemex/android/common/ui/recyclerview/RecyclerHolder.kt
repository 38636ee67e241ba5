/*
 * Base holder that makes each subclass implement bindView.
 */
package com.welnemex.android.common.ui.recyclerview

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

abstract class RecyclerHolder : EpoxyHolder() {
    abstract override fun bindView(itemView: View)
}
