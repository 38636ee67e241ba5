/*
 * Adapts a javax Provider to a Kotlin function; each invoke returns provider.get().
 */
package com.welnemex.grip.module.di

import javax.inject.Provider

internal class SettingsFragmentFactoryProvider28(private val provider: Provider<*>) : () -> Any? {
    override fun invoke() = provider.get()
}
