/*
 * Builds a MarkConversationAsReadUseCase from thirteen Kodein lookups on every invoke call, mixing
 * shared Reference type tokens with Ref tokens specific to this use case. Only the two
 * CoroutineContext lookups and the Job carry tags ("io", "ui" and "cancellation"); every other
 * lookup resolves the untagged binding of its type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MarkConversationAsReadUseCaseProvider : (NoArgBindingKodein<*>) -> MarkConversationAsReadUseCase {
    /**
     * Arguments are matched to the constructor by position; the io and ui contexts share a type,
     * so swapping them would compile but give each slot the other context.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>) = MarkConversationAsReadUseCase(
            kodein.dkodein.Instance(TT(ConversationRepositoryReference())),
            kodein.dkodein.Instance(TT(MessageRepositoryReference())),
            kodein.dkodein.Instance(TT(AttachmentRepositoryReference())),
            kodein.dkodein.Instance(TT(NounRepositoryReference())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseChooseNounRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseDeletionRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseAuthenticatedFormsRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseAutoReplyDataSourceRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseDateTimeFactoryRef())),
            kodein.dkodein.Instance(TT(IoCoroutineContextReference()), "io"),
            kodein.dkodein.Instance(TT(UiCoroutineContextReference()), "ui"),
            kodein.dkodein.Instance(TT(LoggerReference())),
            kodein.dkodein.Instance(TT(CancellationJobReference()), "cancellation"))
}
