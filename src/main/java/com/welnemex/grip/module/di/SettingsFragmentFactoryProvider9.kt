/*
 * Wraps an injected Provider so calling this function yields provider.get() as Any?.
 */
package com.welnemex.grip.module.di

import javax.inject.Provider

internal class SettingsFragmentFactoryProvider9(private val provider: Provider<*>) : () -> Any? {
    override fun invoke() = provider.get()
}
