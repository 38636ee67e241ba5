package com.welnemex.conversations.di

import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Each binding uses provider, so every lookup builds a new use case and no state is shared between
 * callers.
 */
fun coreUseCaseModule() = Kodein.Module("ConversationsCoreUseCase") {
    bind<GetAgentsTypingUseCase>() with provider {
        // Tagged lookups resolve by tag and parameter type, so "io" and "ui" must stay in the
        // positions where the constructor expects them.
        GetAgentsTypingUseCase(
            instance(), instance(), instance(), instance("io"), instance("ui"), instance()
        )
    }

    bind<GetJoinedAgentsUseCase>() with provider {
        GetJoinedAgentsUseCase(instance(), instance(), instance("io"), instance("ui"), instance())
    }

    bind<ArchiveConversationUseCase>() with provider {
        ArchiveConversationUseCase(
            instance(), instance("io"), instance("ui"), instance(), instance("cancellation")
        )
    }

    bind<GetConversationUseCase>() with provider {
        GetConversationUseCase(
            instance(), instance("io"), instance("ui"), instance(), instance("cancellation")
        )
    }
}
