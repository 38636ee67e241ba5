/*
 * Builds a GetAttachmentFileUseCase inside a Kodein binding from six arguments resolved out of the
 * container.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object GetAttachmentFileUseCaseProvider: (NoArgBindingKodein<*>) -> GetAttachmentFileUseCase {
    /**
     * The two leading untagged calls are told apart only by their target parameter types, and the
     * tags pick the "io", "ui" and "cancellation" bindings.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): GetAttachmentFileUseCase = GetAttachmentFileUseCase(
        provider.instance(),
        provider.instance(),
        provider.instance("io"),
        provider.instance("ui"),
        provider.instance(),
        provider.instance("cancellation"),
    )
}
