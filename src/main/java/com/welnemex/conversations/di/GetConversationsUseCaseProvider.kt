/*
 * Builds a GetConversationsUseCase by resolving its four dependencies from Kodein each time invoke
 * runs: the conversation repository, two Scheduler bindings told apart only by the "io" and "ui"
 * tags, and an untagged logger. Arguments bind to the constructor by position, so swapping the two
 * Scheduler lines would still compile.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetConversationsUseCaseProvider : (NoArgBindingKodein<*>) -> GetConversationsUseCase {
    override fun invoke(kodein: NoArgBindingKodein<*>) =
            GetConversationsUseCase(
                    kodein.dkodein.Instance(TT(GetConversationsUseCaseConversationRepositoryRef())),
                    kodein.dkodein.Instance(TT(GetConversationsUseCaseIoSchedulerRef()), "io"),
                    kodein.dkodein.Instance(TT(GetConversationsUseCaseUiSchedulerRef()), "ui"),
                    kodein.dkodein.Instance(TT(GetConversationsUseCaseLoggerRef())))
}
