package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.GetOrDownloadAttachmentFileUseCase
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wires repository, file cache and network service into the use case; every call asks the
 * container again.
 */
object GetOrDownloadAttachmentFileUseCaseProvider : (NoArgBindingKodein<*>) -> GetOrDownloadAttachmentFileUseCase {
    override fun invoke(ctx: NoArgBindingKodein<*>): GetOrDownloadAttachmentFileUseCase {
        // Throws ClassCastException if the binding context is not DKodeinAware.
        val aware = ctx as DKodeinAware
        val attachmentRepository = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseAttachmentRepositoryRef()), tag = null)
        val fileCache = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseFileCacheRef()), tag = null)
        val attachmentService = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseAttachmentServiceRef()), tag = null)
        // Both contexts share one type, so a wrong tag silently swaps them.
        val ioContext = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseIoContextRef()), tag = "io")
        val uiContext = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseUiContextRef()), tag = "ui")
        val logger = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseLoggerRef()), tag = null)
        val job = aware.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseJobRef()), tag = "cancellation")
        // Arguments are positional and must follow the constructor's order.
        return GetOrDownloadAttachmentFileUseCase(
            attachmentRepository,
            fileCache,
            attachmentService,
            ioContext,
            uiContext,
            logger,
            job
        )
    }
}
