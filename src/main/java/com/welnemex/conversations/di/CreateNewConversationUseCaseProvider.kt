/*
 * Builds a CreateNewConversationUseCase inside a Kodein binding by pulling all eight constructor
 * arguments from the container.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object CreateNewConversationUseCaseProvider: (NoArgBindingKodein<*>) -> CreateNewConversationUseCase {
    /**
     * Untagged calls resolve by the inferred parameter type, while "io", "ui" and "cancellation"
     * select tagged bindings, so the order must match the constructor.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): CreateNewConversationUseCase = CreateNewConversationUseCase(
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance("io"),
        provider.instance("ui"),
        provider.instance(),
        provider.instance("cancellation"),
    )
}
