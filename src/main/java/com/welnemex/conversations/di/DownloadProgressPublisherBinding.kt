/*
 * Kodein binding that creates a DownloadProgressPublisher taking nothing from the container;
 * sharing depends on how it is registered.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DownloadProgressPublisherBinding : (NoArgSimpleBindingKodein<*>) -> DownloadProgressPublisher {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>) = DownloadProgressPublisher()
}
