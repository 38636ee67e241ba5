package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.ConversationReadMarkerProcessor
import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import com.welnemex.conversations.sync.processor.UploadAttachmentProcessor
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The name identifies this module to Kodein.
 */
fun syncModule() = Kodein.Module(name = "ConversationsSync", init = syncModuleBindings)

private val syncModuleBindings: org.kodein.di.Kodein.Builder.() -> Unit = {
    bind() from singleton {
        // Singleton, so every processor resolved from this container shares one
        // ConversationService. Tagged lookups such as "io" and "verboseHttpLogs" resolve only a
        // binding declared with the same type and tag, or retrieval fails.
        ConversationService(
                userRepository = instance(),
                schedulerIO = instance(tag = "io"),
                logger = instance(),
                gson = instance(),
                dateTimeFactory = instance(),
                environment = instance(),
                httpClient = instance(),
                isVerboseLogging = instance(tag = "verboseHttpLogs"))
    }

    bind() from provider {
        // Bound as a provider, so each retrieval builds a new processor; only the injected
        // dependencies are shared.
        ConversationReadMarkerProcessor(
                conversationRepository = instance(),
                conversationService = instance())
    }

    bind() from provider {
        IncomingAttachmentProcessor(
                conversationService = instance(),
                attachmentRepository = instance(),
                conversationRepository = instance(),
                agentRepository = instance(),
                agentsTypingRepository = instance())
    }

    bind() from provider {
        // Runs on the binding tagged "computation", not "io".
        UploadAttachmentProcessor(
                schedulerComputation = instance(tag = "computation"),
                attachmentRepository = instance(),
                attachmentProgressRepository = instance(),
                attachmentService = instance(),
                fileCache = instance(),
                dateTimeFactory = instance())
    }

    bind() from provider {
        DownloadAttachmentProcessor(
                schedulerComputation = instance(tag = "computation"),
                attachmentRepository = instance(),
                attachmentProgressRepository = instance(),
                attachmentService = instance(),
                fileCache = instance())
    }
}
