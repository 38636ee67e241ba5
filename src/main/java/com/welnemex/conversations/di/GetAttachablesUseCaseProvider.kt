/*
 * Builds a GetAttachablesUseCase from four dependencies. The repository and logger are untagged,
 * and the RxJava schedulers are tagged "io" and "ui". No cancellation Job is passed.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetAttachablesUseCaseProvider : (NoArgBindingKodein<out Any?>) -> GetAttachablesUseCase {
    /**
     * Both schedulers share one type, so swapping a tag or the argument order would give each
     * parameter the other scheduler.
     */
    override fun invoke(bb: NoArgBindingKodein<out Any?>) = GetAttachablesUseCase(
        bb.dkodein.Instance(TT(GetAttachablesRepositoryReference()), null),
        bb.dkodein.Instance(TT(GetAttachablesIoSchedulerReference()), "io"),
        bb.dkodein.Instance(TT(GetAttachablesUiSchedulerReference()), "ui"),
        bb.dkodein.Instance(TT(GetAttachablesLoggerReference()), null)
    )
}
