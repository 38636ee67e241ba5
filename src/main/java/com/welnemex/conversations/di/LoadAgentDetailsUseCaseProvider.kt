/*
 * Looks up a repository, the io and ui coroutine contexts, a logger and the cancellation Job in
 * the container, then passes them positionally to LoadAgentDetailsUseCase. Each lookup pairs a TT
 * type token, built from a named TypeReference subclass, with a tag or null. The tag is what
 * separates the two CoroutineContext bindings.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.usecase.LoadAgentDetailsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds the use case from container bindings.
 */
object LoadAgentDetailsUseCaseProvider : (NoArgBindingKodein<*>) -> LoadAgentDetailsUseCase {
    /**
     * Runs on each resolution of this binding, and a lookup throws if no binding matches its token
     * and tag.
     */
    override fun invoke(ctx: NoArgBindingKodein<*>): LoadAgentDetailsUseCase {
        val agentRepository = ctx.dkodein.Instance(type = TT(LoadAgentDetailsUseCaseAgentRepositoryRef()), tag = null)
        val ioContext = ctx.dkodein.Instance(type = TT(LoadAgentDetailsUseCaseIoContextRef()), tag = "io")
        val uiContext = ctx.dkodein.Instance(type = TT(LoadAgentDetailsUseCaseUiContextRef()), tag = "ui")
        val logger = ctx.dkodein.Instance(type = TT(LoadAgentDetailsUseCaseLoggerRef()), tag = null)
        val job = ctx.dkodein.Instance(type = TT(LoadAgentDetailsUseCaseJobRef()), tag = "cancellation")
        return LoadAgentDetailsUseCase(
            agentRepository,
            ioContext,
            uiContext,
            logger,
            job
        )
    }
}
