/*
 * Defines `kodein + module`, which builds a new container that extends the original and imports
 * the module.
 */
package com.welnemex.zelle.ui.di

import org.kodein.di.Kodein

operator fun Kodein.plus(module: Kodein.Module): Kodein {
    return Kodein {
        extend(this@plus)
        import(module)
    }
}
