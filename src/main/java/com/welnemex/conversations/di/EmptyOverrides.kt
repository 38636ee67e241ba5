package com.welnemex.conversations.di

import org.kodein.di.Kodein

/**
 * Use this to override nothing.
 */
internal object EmptyOverrides : BindingOverrider {
    /**
     * Applying this adds or replaces no bindings; reassigning it affects every user.
     */
    override var overrideBindings: Kodein.MainBuilder.() -> Unit = {}
}
