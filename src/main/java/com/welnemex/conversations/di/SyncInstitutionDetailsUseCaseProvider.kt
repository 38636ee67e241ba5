/*
 * Resolves the repository, io and ui coroutine contexts, logger and cancellation Job for
 * SyncInstitutionDetailsUseCase from the container and hands them to its constructor by position.
 * Every lookup goes through dkodein with a TT token made from a named TypeReference subclass. The
 * string tags io, ui and cancellation select among bindings of the same type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object SyncInstitutionDetailsUseCaseProvider : (NoArgBindingKodein<*>) -> SyncInstitutionDetailsUseCase {
    override fun invoke(ctx: NoArgBindingKodein<*>): SyncInstitutionDetailsUseCase {
        val institutionDetailsRepository = ctx.dkodein.Instance(type = TT(SyncInstitutionDetailsUseCaseInstitutionDetailsRepositoryRef()), tag = null)
        // Swapping these tags, or the argument order below, would still compile, since both values
        // are CoroutineContext.
        val ioContext = ctx.dkodein.Instance(type = TT(SyncInstitutionDetailsUseCaseIoContextRef()), tag = "io")
        val uiContext = ctx.dkodein.Instance(type = TT(SyncInstitutionDetailsUseCaseUiContextRef()), tag = "ui")
        val logger = ctx.dkodein.Instance(type = TT(SyncInstitutionDetailsUseCaseLoggerRef()), tag = null)
        val job = ctx.dkodein.Instance(type = TT(SyncInstitutionDetailsUseCaseJobRef()), tag = "cancellation")
        return SyncInstitutionDetailsUseCase(
            institutionDetailsRepository,
            ioContext,
            uiContext,
            logger,
            job
        )
    }
}
