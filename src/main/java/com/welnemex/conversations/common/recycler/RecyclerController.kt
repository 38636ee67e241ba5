/*
 * Base Epoxy controller whose subclasses return the whole model list from createModels on each
 * build; exceptions Epoxy would swallow are rethrown so they surface as crashes.
 */
package com.welnemex.conversations.common.recycler

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import com.airbnb.epoxy.EpoxyController

@Keep
abstract class RecyclerController : EpoxyController() {

    final override fun buildModels() {
        add(createModels())
    }

    abstract fun createModels(): List<RecyclerModel<*>>

    // Used to detect errors while working with Epoxy
    @CallSuper
    final override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
        throw exception
    }
}
