/*
 * Builds an ObserveFailedAttachmentsUseCase on each invoke by resolving the attachment repository,
 * three Scheduler bindings selected by the "computation", "io" and "ui" tags, and a logger. The
 * three scheduler Ref classes capture the same type, so the tag alone decides which scheduler each
 * constructor position receives.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ObserveFailedAttachmentsUseCaseProvider : (NoArgBindingKodein<*>) -> ObserveFailedAttachmentsUseCase {
    override fun invoke(kodein: NoArgBindingKodein<*>) = ObserveFailedAttachmentsUseCase(
            kodein.dkodein.Instance(TT(ObserveFailedAttachmentsUseCaseAttachmentRepositoryRef())),
            kodein.dkodein.Instance(TT(ObserveFailedAttachmentsUseCaseComputationSchedulerRef()), "computation"),
            kodein.dkodein.Instance(TT(ObserveFailedAttachmentsUseCaseIoSchedulerRef()), "io"),
            kodein.dkodein.Instance(TT(ObserveFailedAttachmentsUseCaseUiSchedulerRef()), "ui"),
            kodein.dkodein.Instance(TT(ObserveFailedAttachmentsUseCaseLoggerRef())))
}
