package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Factory for a Kodein binding. Each call builds a new MarkConversationAsReadUseCase from whatever
 * is bound at that moment.
 */
internal object MarkConversationAsReadUseCaseProvider : (NoArgBindingKodein<Any>) -> MarkConversationAsReadUseCase {
    /**
     * Arguments are positional, so their order must match the constructor. The "io", "ui" and
     * "cancellation" tags choose among bindings of the same type, and resolution throws if a
     * tagged binding is absent.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any>) = MarkConversationAsReadUseCase(
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseConversationRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseMessageRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseAttachmentRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseNounRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseChooseNounRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseDeletionRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseAuthenticatedFormsRepositoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseAutoReplyDataSourceRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseDateTimeFactoryRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseIoContextRef()), "io"),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseUiContextRef()), "ui"),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseLoggerRef())),
            kodein.dkodein.Instance(TT(MarkConversationAsReadUseCaseJobRef()), "cancellation"))
}
