/*
 * Builds a ReconnectionConfiguration from fixed literals and reads nothing from the container.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionConfiguration

import org.kodein.di.bindings.NoArgBindingKodein

internal object ReconnectionConfigurationProvider : 
    (NoArgBindingKodein<*>) -> ReconnectionConfiguration {

    /**
     * Invokes the provider without any argument.
     */
    override fun invoke(provide: NoArgBindingKodein<*>): ReconnectionConfiguration {
        // The five values are positional. Their meaning is set by the ReconnectionConfiguration
        // constructor, and editing them here changes every instance this provider returns.
        return ReconnectionConfiguration(3,
        1000L,
        60000L,
        2.0,
        0.5)
    }
}
