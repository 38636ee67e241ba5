package com.welnemex.conversations.di

import org.kodein.di.Kodein

/**
 * Interface for overriding parts of the library's dependency injection setup.
 */
interface BindingOverrider {
    /**
     * Runs with a Kodein.MainBuilder receiver, so it can declare bindings directly.
     */
    var overrideBindings: Kodein.MainBuilder.() -> Unit
}
