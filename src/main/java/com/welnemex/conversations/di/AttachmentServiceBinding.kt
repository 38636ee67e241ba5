/*
 * Kodein binding function that creates an AttachmentService from four dependencies resolved from
 * the container.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.AttachmentService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AttachmentServiceBinding : (NoArgSimpleBindingKodein<*>) -> AttachmentService {

    override fun invoke(binding: NoArgSimpleBindingKodein<*>): AttachmentService =
        AttachmentService(
            binding.instance(),
            binding.instance(),
            binding.instance(tag = "io"),
            binding.instance()
        )
}
