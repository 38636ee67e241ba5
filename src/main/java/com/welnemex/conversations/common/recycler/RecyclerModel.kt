package com.welnemex.conversations.common.recycler

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecyclerModel<T : RecyclerHolder> : EpoxyModelWithHolder<T>() {

    @LayoutRes
    public abstract override fun getDefaultLayout(): Int

    /**
     * These overrides only narrow the return type, so chained id calls keep RecyclerModel.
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
