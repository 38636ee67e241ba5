/*
 * Builds a ZelleFragmentFactory from a context and a dependencies supplier, and gives it a lazy
 * Kodein container that imports zelleAppModule when it is first used.
 */
@file:JvmName("ZelleFragmentFactoryKt")

package com.welnemex.zelle.ui.di

import android.content.Context

import org.kodein.di.Kodein

fun zelleFragmentFactory(
    context: Context,
    dependencies: () -> ZelleDependencies
): ZelleFragmentFactory {
    return ZelleFragmentFactory {
        Kodein.lazy {
            import(zelleAppModule(context, dependencies))
        }
    }
}
