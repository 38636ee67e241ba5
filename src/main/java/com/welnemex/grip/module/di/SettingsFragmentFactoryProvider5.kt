/*
 * Turns a javax Provider into a function; every call forwards to provider.get().
 */
package com.welnemex.grip.module.di

import javax.inject.Provider

internal class SettingsFragmentFactoryProvider5(private val provider: Provider<*>) : () -> Any? {
    override fun invoke() = provider.get()
}
