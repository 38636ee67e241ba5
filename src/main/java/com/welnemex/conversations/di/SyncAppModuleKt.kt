package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.SenderMessageProcessor
import com.welnemex.conversations.sync.processor.SendNounProcessor
import com.welnemex.conversations.sync.processor.DeletionProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import com.welnemex.conversations.sync.ChangeProcessorFactory
import com.welnemex.conversations.sync.ReconnectionConfiguration
import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.SyncLayer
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
 * Returns a module named "ConversationsSync" that carries the bindings below, and it is meant to
 * be imported into the app container. Each call builds a new Module object, but every such object
 * runs the same binding lambda, so the set of bindings never differs between them.
 */
fun syncModule() = Kodein.Module(name = "ConversationsSync", init = syncModuleBindings)

/**
 * Runs against the importing container's builder. Every `instance()` call inside a binding body is
 * resolved only when that binding is first retrieved, not when the module is imported. So a
 * missing dependency or tag surfaces as a Kodein error at first use.
 */
private val syncModuleBindings: org.kodein.di.Kodein.Builder.() -> Unit = {
    bind() from singleton {
        // A singleton binding, so the container builds this service lazily, once, and hands the
        // same object to every processor that needs a ConversationService. The tagged lookups "io"
        // and "verboseHttpLogs" only match bindings registered under exactly those tags elsewhere
        // in the container. An untagged binding of the same type does not satisfy them.
        ConversationService(
                userRepository = instance(),
                ioScheduler = instance(tag = "io"),
                logger = instance(),
                gson = instance(),
                dateTimeFactory = instance(),
                environment = instance(),
                okHttpClient = instance(),
                verboseLogs = instance(tag = "verboseHttpLogs"))
    }

    bind() from provider {
        // A provider binding, so each retrieval builds a fresh processor. Processors therefore
        // hold no state across retrievals, while the ConversationService they receive is still the
        // single shared instance from the binding above.
        ConversationReadMarkerProcessor(
                conversationRepository = instance(),
                conversationService = instance())
    }

    bind() from provider {
        // Also a fresh instance per retrieval. Its five dependencies are passed by name, so
        // reordering the constructor's parameters would not break this call, but renaming any of
        // them would.
        IncomingAttachmentProcessor(
                conversationService = instance(),
                attachmentRepository = instance(),
                conversationRepository = instance(),
                agentRepository = instance(),
                agentsTypingRepository = instance())
    }

    bind() from provider {
        // The throttling scheduler comes from the binding tagged "computation", not "io", so
        // upload throttling runs on a different scheduler from the network service. The
        // dateTimeFactory passed here resolves to the same binding the ConversationService
        // receives.
        UploadAttachmentProcessor(
                throttlingScheduler = instance(tag = "computation"),
                attachmentRepository = instance(),
                attachmentProgressRepository = instance(),
                attachmentService = instance(),
                fileCache = instance(),
                dateTimeFactory = instance())
    }

    bind() from provider {
        // Takes the same five collaborators as the upload processor except dateTimeFactory,
        // including the "computation"-tagged scheduler. The two processors therefore share one
        // attachment progress source, and a change to that binding affects both uploads and
        // downloads.
        DownloadAttachmentProcessor(
                throttlingScheduler = instance(tag = "computation"),
                attachmentRepository = instance(),
                attachmentProgressRepository = instance(),
                attachmentService = instance(),
                fileCache = instance())
    }

    // Built by their providers from this container. ScreenRegistry and SyncLayer are singletons,
    // so the whole app shares one registry of visible screens and one sync layer.
    bind<IncomingMessageProcessor>() with provider { IncomingMessageProcessorProvider(this) }
    bind<IncomingNounProcessor>() with provider { IncomingNounProcessorProvider(this) }
    bind<IncomingChooseNounProcessor>() with provider { IncomingChooseNounProcessorProvider(this) }
    bind<UserJoinedEventProcessor>() with provider { UserJoinedEventProcessorProvider(this) }
    bind<HydrateMessageAgentDetailsProcessor>() with provider { HydrateMessageAgentDetailsProcessorProvider(this) }
    bind<ArchiveConversationProcessor>() with provider { ArchiveConversationProcessorProvider(this) }
    bind<AgentTypingProcessor>() with provider { AgentTypingProcessorProvider(this) }
    bind<SyncConversationsProcessor>() with provider { SyncConversationsProcessorProvider(this) }
    bind<ConversationElementProcessor>() with provider { ConversationElementProcessorProvider(this) }
    bind<SenderMessageProcessor>() with provider { SenderMessageProcessorProvider(this) }
    bind<SendNounProcessor>() with provider { SendNounProcessorProvider(this) }
    bind<DeletionProcessor>() with provider { DeletionProcessorProvider(this) }
    bind<AuthenticatedFormProcessor>() with provider { AuthenticatedFormProcessorProvider(this) }
    bind<AuthenticatedFormSubmissionProcessor>() with provider { AuthenticatedFormSubmissionProcessorProvider(this) }
    bind<ReadMarkerProcessor>() with provider { ReadMarkerProcessorProvider(this) }
    bind<AutoReplyProcessor>() with provider { AutoReplyProcessorProvider(this) }
    bind<ChangeProcessorFactory>() with provider { ChangeProcessorFactoryProvider(this) }
    bind<ReconnectionConfiguration>() with provider { ReconnectionConfigurationProvider(this) }
    bind<ReconnectionWaitTimePolicy>() with provider { ReconnectionWaitTimePolicyProvider(this) }
    bind<ScreenRegistry>() with singleton { ScreenRegistrySingleton(this) }
    bind<SyncLayer>() with singleton { SyncLayerSingleton(this) }
}
