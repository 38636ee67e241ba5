/*
 * Builds a RetryAttachmentUploadUseCase inside a Kodein binding from six arguments resolved out of
 * the container.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object RetryAttachmentUploadUseCaseProvider: (NoArgBindingKodein<*>) -> RetryAttachmentUploadUseCase {
    /**
     * Positions follow the constructor: untagged calls match by parameter type, and tagged calls
     * fetch the "io", "ui" and "cancellation" bindings.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): RetryAttachmentUploadUseCase = RetryAttachmentUploadUseCase(
        provider.instance(),
        provider.instance(),
        provider.instance("io"),
        provider.instance("ui"),
        provider.instance(),
        provider.instance("cancellation"),
    )
}
