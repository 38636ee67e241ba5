/*
 * Builds a Kodein module that wires the attach-image view-model factory from six use cases, each
 * resolved by type from the container.
 */
package com.welnemex.conversations.attach

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun attachImageFragmentModule() =
    Kodein.Module {
        bind<AttachImageViewModelFactory>() with
            // A provider binding, so each lookup builds a new factory.
            provider {
                AttachImageViewModelFactory(
                    getGalleryItemsUseCase = instance(),
                    getFileInfoUseCase = instance(),
                    validateAttachmentFilesUseCase = instance(),
                    addAttachableUseCase = instance(),
                    getAttachablesUseCase = instance(),
                    removeAttachableUseCase = instance()
                )
            }
    }
