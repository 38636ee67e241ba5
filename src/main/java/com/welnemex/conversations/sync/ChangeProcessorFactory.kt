/*
 * Assembles the sync layer's change processors into two lists. Each entry pairs one injected
 * processor with the shared I/O scheduler and logger. Some processors are wrapped in
 * DatabaseChangeProcessor and the rest in WebsocketChangeProcessor. The websocket-bound list holds
 * one database wrapper plus twelve websocket wrappers, and the internet-bound list holds three
 * database wrappers. The injected processors are held once and reused, so each create call builds
 * fresh wrapper objects around the same processor instances.
 */
package com.welnemex.conversations.sync

import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import com.welnemex.conversations.sync.processor.ChangeProcessor
import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.DatabaseChangeProcessor
import com.welnemex.conversations.sync.processor.DatabaseItemProcessor
import com.welnemex.conversations.sync.processor.DeletionProcessor
import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import com.welnemex.conversations.sync.processor.WebsocketChangeProcessor

import io.reactivex.Scheduler

/**
 * Every constructor argument is stored unchanged, and ioScheduler and logger go into every
 * wrapper. Each of the sixteen processor parameters lands in exactly one of the two wrapper lists.
 * conversationElementProcessor is the only one also returned bare, by
 * websocketBoundDatabaseProcessors.
 */
class ChangeProcessorFactory(
    private val ioScheduler: Scheduler,
    private val logger: Logger,
    private val incomingMessageProcessor: IncomingMessageProcessor,
    private val userJoinedEventProcessor: UserJoinedEventProcessor,
    private val hydrateMessageAgentDetailsProcessor: HydrateMessageAgentDetailsProcessor,
    private val archiveConversationProcessor: ArchiveConversationProcessor,
    private val agentTypingProcessor: AgentTypingProcessor,
    private val incomingAttachmentProcessor: IncomingAttachmentProcessor,
    private val downloadAttachmentProcessor: DownloadAttachmentProcessor,
    private val syncConversationsProcessor: SyncConversationsProcessor,
    private val incomingNounProcessor: IncomingNounProcessor,
    private val incomingChooseNounProcessor: IncomingChooseNounProcessor,
    private val conversationElementProcessor: ConversationElementProcessor,
    private val deletionProcessor: DeletionProcessor,
    private val authenticatedFormProcessor: AuthenticatedFormProcessor,
    private val authenticatedFormSubmissionProcessor: AuthenticatedFormSubmissionProcessor,
    private val readMarkerProcessor: ReadMarkerProcessor,
    private val autoReplyProcessor: AutoReplyProcessor,
) {
    /**
     * Returns the unwrapped conversationElementProcessor, the very instance that
     * createWebSocketBoundProcessors wraps first. A caller holding both deals with one shared
     * object, not two copies.
     */
    fun websocketBoundDatabaseProcessors(): List<DatabaseItemProcessor<*>> {
        return listOf(conversationElementProcessor)
    }

    fun createWebSocketBoundProcessors(): List<ChangeProcessor> {
        // Builds a new list on each call. The database wrapper around conversationElementProcessor
        // comes first, followed by the websocket wrappers in the order written. Two calls give two
        // separate sets of wrappers around the same processors.
        return listOf(
            DatabaseChangeProcessor(
                ioScheduler,
                logger,
                conversationElementProcessor,
            ),
            WebsocketChangeProcessor(ioScheduler, logger, incomingMessageProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, userJoinedEventProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, agentTypingProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, incomingAttachmentProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, syncConversationsProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, incomingNounProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, incomingChooseNounProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, readMarkerProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, deletionProcessor),
            WebsocketChangeProcessor(ioScheduler, logger, authenticatedFormProcessor),
            WebsocketChangeProcessor(
                ioScheduler,
                logger,
                authenticatedFormSubmissionProcessor,
            ),
            WebsocketChangeProcessor(ioScheduler, logger, autoReplyProcessor),
        )
    }

    fun createInternetBoundProcessors(): List<ChangeProcessor> {
        // Builds three new DatabaseChangeProcessor wrappers on each call, around
        // downloadAttachmentProcessor, hydrateMessageAgentDetailsProcessor and
        // archiveConversationProcessor in that order. No WebsocketChangeProcessor is included
        // here.
        return listOf(
            DatabaseChangeProcessor(
                ioScheduler,
                logger,
                downloadAttachmentProcessor,
            ),
            DatabaseChangeProcessor(
                ioScheduler,
                logger,
                hydrateMessageAgentDetailsProcessor,
            ),
            DatabaseChangeProcessor(
                ioScheduler,
                logger,
                archiveConversationProcessor,
            ),
        )
    }
}
