/*
 * Builds a ClearCurrentUsersAttachmentFilesUseCase from five dependencies found in the binding's
 * Kodein context. The file cache and logger are untagged. The coroutine contexts are tagged "io"
 * and "ui", and the Job is tagged "cancellation".
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ClearCurrentUsersAttachmentFilesUseCaseProvider : (NoArgBindingKodein<out Any?>) -> ClearCurrentUsersAttachmentFilesUseCase {
    /**
     * The arguments are positional, so their order must match the constructor. The two
     * CoroutineContext lookups differ only by tag.
     */
    override fun invoke(bb: NoArgBindingKodein<out Any?>) = ClearCurrentUsersAttachmentFilesUseCase(
        bb.dkodein.Instance(TT(ClearAttachmentFilesFileCacheReference()), null),
        bb.dkodein.Instance(TT(ClearAttachmentFilesIoContextReference()), "io"),
        bb.dkodein.Instance(TT(ClearAttachmentFilesUiContextReference()), "ui"),
        bb.dkodein.Instance(TT(ClearAttachmentFilesLoggerReference()), null),
        bb.dkodein.Instance(TT(ClearAttachmentFilesJobReference()), "cancellation")
    )
}
