/*
 * Builds a RemoveAttachableUseCase by looking up five dependencies in the binding's Kodein context
 * by type token and tag. It then passes them to the constructor by position.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object RemoveAttachableUseCaseProvider : (NoArgBindingKodein<out Any?>) -> RemoveAttachableUseCase {
    /**
     * The order follows the constructor: repository, io context, ui context, logger, cancellation
     * Job. The two contexts share one type and differ only by tag.
     */
    override fun invoke(bb: NoArgBindingKodein<out Any?>) = RemoveAttachableUseCase(
        bb.dkodein.Instance(TT(RemoveAttachableRepositoryReference()), null),
        bb.dkodein.Instance(TT(RemoveAttachableIoContextReference()), "io"),
        bb.dkodein.Instance(TT(RemoveAttachableUiContextReference()), "ui"),
        bb.dkodein.Instance(TT(RemoveAttachableLoggerReference()), null),
        bb.dkodein.Instance(TT(RemoveAttachableJobReference()), "cancellation")
    )
}
