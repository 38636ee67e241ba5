/*
 * Epoxy controller whose subclasses return a full model list. It adds that list in one step on
 * each build and makes swallowed exceptions fatal.
 */
package com.welnemex.android.common.ui.recyclerview

import com.airbnb.epoxy.EpoxyController

abstract class RecyclerController : EpoxyController() {
    abstract fun createModels(): List<RecyclerModel<*>>

    final override fun buildModels() {
        add(createModels())
    }

    /** Rethrows exceptions that Epoxy would otherwise swallow. */
    final override fun onExceptionSwallowed(exception: RuntimeException) {
        // The default handling runs before the rethrow.
        super.onExceptionSwallowed(exception)
        throw exception
    }
}
