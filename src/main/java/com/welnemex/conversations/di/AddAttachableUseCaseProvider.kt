/*
 * Builds an AddAttachableUseCase by looking up five dependencies in the binding's Kodein context
 * by type token and tag, then passing them to the constructor by position.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AddAttachableUseCaseProvider : (NoArgBindingKodein<out Any?>) -> AddAttachableUseCase {
    /**
     * The io and ui contexts share one type, so only their tags tell them apart. Swapping a tag or
     * the argument order would hand the wrong context to a parameter.
     */
    override fun invoke(bb: NoArgBindingKodein<out Any?>) = AddAttachableUseCase(
        bb.dkodein.Instance(TT(AddAttachableRepositoryReference()), null),
        bb.dkodein.Instance(TT(AddAttachableIoContextReference()), "io"),
        bb.dkodein.Instance(TT(AddAttachableUiContextReference()), "ui"),
        bb.dkodein.Instance(TT(AddAttachableLoggerReference()), null),
        bb.dkodein.Instance(TT(AddAttachableJobReference()), "cancellation")
    )
}
