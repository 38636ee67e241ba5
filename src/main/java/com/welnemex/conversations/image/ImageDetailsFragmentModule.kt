/*
 * Binds a provider, so each lookup of ImageDetailsViewModelFactory builds a new one using the use
 * case from the container.
 */
package com.welnemex.conversations.image

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun imageDetailsFragmentModule() = Kodein.Module(allowSilentOverride = false) {
    bind<ImageDetailsViewModelFactory>() with provider {
        ImageDetailsViewModelFactory(instance())
    }
}
