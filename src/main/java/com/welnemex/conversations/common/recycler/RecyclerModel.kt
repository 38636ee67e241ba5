/*
 * Base Epoxy model for RecyclerHolder types: subclasses supply the layout and a parameterless
 * holder factory, and the id setters return RecyclerModel so chained calls keep this type.
 */
package com.welnemex.conversations.common.recycler

import android.view.ViewParent
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecyclerModel<T : RecyclerHolder> : EpoxyModelWithHolder<T>() {

    @LayoutRes
    public abstract override fun getDefaultLayout(): Int

    /**
     * Every new holder comes from here through the parent-taking overload below.
     */
    public abstract fun createNewHolder(): T

    /** Epoxy 4 passes the parent, which these holders do not need. */
    final override fun createNewHolder(parent: ViewParent): T = createNewHolder()

    /**
     * Each id overload returns this typed as RecyclerModel<T>, so callers can chain further
     * RecyclerModel calls.
     */
    override fun id(id: Long): RecyclerModel<T> {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): RecyclerModel<T> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): RecyclerModel<T> {
        super.id(key, id)
        return this
    }

    override fun id(key: CharSequence?): RecyclerModel<T> {
        super.id(key)
        return this
    }
}
