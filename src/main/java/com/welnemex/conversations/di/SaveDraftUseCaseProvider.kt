/*
 * Builds a SaveDraftUseCase on each invoke, resolving its dependencies through the type references
 * declared in EnqueueMessageUseCaseProvider.kt. It uses the same "io", "ui" and "cancellation"
 * tags as that file.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SaveDraftUseCaseProvider : (NoArgBindingKodein<*>) -> SaveDraftUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): SaveDraftUseCase {
        val dkodein = provider.dkodein
        // The arguments follow constructor order, so the repository, factory and tag order differs
        // from the enqueue provider.
        return SaveDraftUseCase(
            dkodein.Instance(TT(ConversationRepositoryTypeRef())),
            dkodein.Instance(TT(DateTimeFactoryTypeRef())),
            dkodein.Instance(TT(UserRepositoryTypeRef())),
            dkodein.Instance(TT(CoroutineContextIoTypeRef()), "io"),
            dkodein.Instance(TT(CoroutineContextUiTypeRef()), "ui"),
            dkodein.Instance(TT(LoggerTypeRef())),
            dkodein.Instance(TT(CancellationJobTypeRef()), "cancellation")
        )
    }
}
