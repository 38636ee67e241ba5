/*
 * Builds a SyncConversationWhileConnectedToWebsocketUseCase from Kodein on each invoke. It
 * resolves the conversation service, conversation repository, sync use case, two RxJava schedulers
 * and the logger by type token. Both scheduler references wrap Scheduler, so the "io" and "ui"
 * tags decide which binding is returned. Arguments are positional and must match the constructor's
 * parameter order.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Scheduler
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class ConversationServiceTypeRef : TypeReference<ConversationService>()

class SyncConversationUseCaseTypeRef : TypeReference<SyncConversationUseCase>()

/**
 * This resolves the same Scheduler type as UiSchedulerTypeRef, so only the tag passed with it
 * picks the binding.
 */
class IoSchedulerTypeRef : TypeReference<Scheduler>()

class UiSchedulerTypeRef : TypeReference<Scheduler>()

internal object SyncConversationWhileConnectedToWebsocketUseCaseProvider :
    (NoArgBindingKodein<*>) -> SyncConversationWhileConnectedToWebsocketUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): SyncConversationWhileConnectedToWebsocketUseCase {
        val dkodein = provider.dkodein
        // Unlike the other providers, this one resolves no cancellation Job.
        return SyncConversationWhileConnectedToWebsocketUseCase(
            dkodein.Instance(TT(ConversationServiceTypeRef())),
            dkodein.Instance(TT(ConversationRepositoryTypeRef())),
            dkodein.Instance(TT(SyncConversationUseCaseTypeRef())),
            dkodein.Instance(TT(IoSchedulerTypeRef()), "io"),
            dkodein.Instance(TT(UiSchedulerTypeRef()), "ui"),
            dkodein.Instance(TT(LoggerTypeRef()))
        )
    }
}
