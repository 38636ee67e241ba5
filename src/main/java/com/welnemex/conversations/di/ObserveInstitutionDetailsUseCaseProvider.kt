/*
 * Builds ObserveInstitutionDetailsUseCase from a repository, RxJava io and ui schedulers and a
 * logger, each resolved through a TT type token and a tag. It takes Schedulers where the sibling
 * providers take coroutine contexts, and it requests no cancellation Job.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ObserveInstitutionDetailsUseCaseProvider : (NoArgBindingKodein<*>) -> ObserveInstitutionDetailsUseCase {
    override fun invoke(ctx: NoArgBindingKodein<*>): ObserveInstitutionDetailsUseCase {
        val institutionDetailsRepository = ctx.dkodein.Instance(type = TT(ObserveInstitutionDetailsUseCaseInstitutionDetailsRepositoryRef()), tag = null)
        // The two Scheduler lookups share a type, so the io and ui tags choose the bindings, and
        // the constructor receives them in that order.
        val ioScheduler = ctx.dkodein.Instance(type = TT(ObserveInstitutionDetailsUseCaseIoSchedulerRef()), tag = "io")
        val uiScheduler = ctx.dkodein.Instance(type = TT(ObserveInstitutionDetailsUseCaseUiSchedulerRef()), tag = "ui")
        val logger = ctx.dkodein.Instance(type = TT(ObserveInstitutionDetailsUseCaseLoggerRef()), tag = null)
        return ObserveInstitutionDetailsUseCase(
            institutionDetailsRepository,
            ioScheduler,
            uiScheduler,
            logger
        )
    }
}
