/*
 * Builds a DownloadAttachmentUseCase inside a Kodein binding from five arguments resolved out of
 * the container.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DownloadAttachmentUseCaseProvider: (NoArgBindingKodein<*>) -> DownloadAttachmentUseCase {
    /**
     * Untagged calls resolve by the parameter type, and tagged ones by "io", "ui" or
     * "cancellation", in constructor order.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): DownloadAttachmentUseCase = DownloadAttachmentUseCase(
        provider.instance(),
        provider.instance("io"),
        provider.instance("ui"),
        provider.instance(),
        provider.instance("cancellation"),
    )
}
