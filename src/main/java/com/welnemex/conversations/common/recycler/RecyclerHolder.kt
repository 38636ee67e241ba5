/*
 * Base Epoxy holder that makes bindView abstract and marks overrides as required to call super.
 */
package com.welnemex.conversations.common.recycler

import android.view.View
import androidx.annotation.CallSuper
import com.airbnb.epoxy.EpoxyHolder

abstract class RecyclerHolder : EpoxyHolder() {

    @CallSuper
    abstract override fun bindView(itemView: View)
}
