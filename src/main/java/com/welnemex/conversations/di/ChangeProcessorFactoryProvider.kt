/*
 * Builds a ChangeProcessorFactory each time the container invokes this provider. It pulls eighteen
 * dependencies out of the same Kodein container and hands them straight to the constructor. These
 * are an io-tagged Scheduler, a Logger and sixteen processors. The object holds no state of its
 * own.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ChangeProcessorFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Declared as a function of the binding context so it can be passed directly as the body of a
 * no-argument binding.
 */
internal object ChangeProcessorFactoryProvider : 
    (NoArgBindingKodein<*>) -> ChangeProcessorFactory {

    /**
     * Invokes the provider without any argument.
     */
    override fun invoke(provide: NoArgBindingKodein<*>): ChangeProcessorFactory {
        // Arguments are positional, so this order must match the ChangeProcessorFactory
        // constructor exactly. Only the scheduler uses a tag. Every other lookup passes null and
        // therefore resolves the untagged binding of its type. If any binding is absent, Kodein
        // throws when this runs.
        return ChangeProcessorFactory(provide.dkodein.Instance(TT(IoSchedulerType()), "io"),
        provide.dkodein.Instance(TT(ChangeProcessorFactoryLoggerType()), null),
        provide.dkodein.Instance(TT(IncomingMessageProcessorType()), null),
        provide.dkodein.Instance(TT(UserJoinedEventProcessorType()), null),
        provide.dkodein.Instance(TT(HydrateMessageAgentDetailsProcessorType()), null),
        provide.dkodein.Instance(TT(ArchiveConversationProcessorType()), null),
        provide.dkodein.Instance(TT(AgentTypingProcessorType()), null),
        provide.dkodein.Instance(TT(IncomingAttachmentProcessorType()), null),
        provide.dkodein.Instance(TT(DownloadAttachmentProcessorType()), null),
        provide.dkodein.Instance(TT(SyncConversationsProcessorType()), null),
        provide.dkodein.Instance(TT(IncomingNounProcessorType()), null),
        provide.dkodein.Instance(TT(IncomingChooseNounProcessorType()), null),
        provide.dkodein.Instance(TT(ConversationElementProcessorType()), null),
        provide.dkodein.Instance(TT(DeletionProcessorType()), null),
        provide.dkodein.Instance(TT(AuthenticatedFormProcessorType()), null),
        provide.dkodein.Instance(TT(AuthenticatedFormSubmissionProcessorType()), null),
        provide.dkodein.Instance(TT(ReadMarkerProcessorType()), null),
        provide.dkodein.Instance(TT(AutoReplyProcessorType()), null))
    }
}
