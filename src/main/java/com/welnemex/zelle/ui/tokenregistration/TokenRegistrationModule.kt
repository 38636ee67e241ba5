/*
 * Builds a Kodein module that binds TokenRegistrationFlowStorage to saved-state storage using the
 * given handle, and resolves the dispatcher provider from the container.
 */
package com.welnemex.zelle.ui.tokenregistration

import androidx.lifecycle.SavedStateHandle
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * DI module which provides the dependencies for the token registration flow.
 */
fun tokenRegistrationModule(
    savedStateHandle: SavedStateHandle
) = Kodein.Module {
    // Singleton gives one storage per container, so every consumer shares the same flow state.
    bind<TokenRegistrationFlowStorage>() with singleton {
        SavedStateTokenRegistrationFlowStorage(
            instance(),
            savedStateHandle = savedStateHandle
        )
    }
}
