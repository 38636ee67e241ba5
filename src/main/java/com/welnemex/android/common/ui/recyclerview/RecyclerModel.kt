/*
 * Shared base for the list models. It narrows Epoxy's chained setters to return RecyclerModel<T>,
 * so calls can be chained without casts. It also adds an Int id overload, a holder factory that
 * needs no parent, and plus for building model lists.
 */
package com.welnemex.android.common.ui.recyclerview

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecyclerModel<T : RecyclerHolder> : EpoxyModelWithHolder<T>() {
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence): RecyclerModel<T> = apply { super.id(key, *otherKeys) }
    override fun id(key: CharSequence?): RecyclerModel<T> = apply { super.id(key) }
    override fun id(key: Long): RecyclerModel<T> = apply { super.id(key) }
    override fun id(key: CharSequence?, id: Long): RecyclerModel<T> = apply { super.id(key, id) }
    override fun id(vararg ids: Number): RecyclerModel<T> = apply { super.id(*ids) }
    /**
     * Widens the Int so it reaches Epoxy's (CharSequence, Long) id.
     */
    fun id(key: CharSequence, id: Int): RecyclerModel<T> = id(key, id.toLong())
    public abstract fun createNewHolder(): T
    /** Epoxy 4 passes the parent, which these holders do not need. */
    final override fun createNewHolder(parent: ViewParent): T = createNewHolder()
    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): RecyclerModel<T> = apply { super.spanSizeOverride(spanSizeCallback) }
    /**
     * The receiver comes first, so `a + listOf(b)` gives [a, b].
     */
    operator fun plus(list: List<RecyclerModel<*>>): List<RecyclerModel<*>> = listOf(this) + list
    public abstract override fun getDefaultLayout(): Int
}
