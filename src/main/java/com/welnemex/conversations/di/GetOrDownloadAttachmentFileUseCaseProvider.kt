/*
 * Resolves the seven dependencies of GetOrDownloadAttachmentFileUseCase from the container and
 * constructs the use case, so it can serve as a Kodein binding factory. Each dependency is fetched
 * through dkodein using a type token made by TT from a named TypeReference subclass, plus a tag or
 * null. A lookup that finds no matching binding throws when invoke runs.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.GetOrDownloadAttachmentFileUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetOrDownloadAttachmentFileUseCaseProvider : (NoArgBindingKodein<*>) -> GetOrDownloadAttachmentFileUseCase {
    override fun invoke(ctx: NoArgBindingKodein<*>): GetOrDownloadAttachmentFileUseCase {
        val attachmentRepository = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseAttachmentRepositoryRef()), tag = null)
        val fileCache = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseFileCacheRef()), tag = null)
        val attachmentService = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseAttachmentServiceRef()), tag = null)
        // Both contexts have the CoroutineContext type, so only the io and ui tags decide which
        // binding each one gets.
        val ioContext = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseIoContextRef()), tag = "io")
        val uiContext = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseUiContextRef()), tag = "ui")
        val logger = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseLoggerRef()), tag = null)
        val job = ctx.dkodein.Instance(type = TT(GetOrDownloadAttachmentFileUseCaseJobRef()), tag = "cancellation")
        // The arguments are positional, and ioContext and uiContext share a type, so swapping them
        // would still compile but would hand the use case the wrong contexts.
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
