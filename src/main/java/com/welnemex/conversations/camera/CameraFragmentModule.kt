/*
 * Registers the camera screen's view model factory in a Kodein module, building it from three use
 * cases resolved from the container.
 */
package com.welnemex.conversations.camera

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun cameraFragmentModule(): Kodein.Module = Kodein.Module {
    // A provider binding builds a new factory on each request instead of sharing one instance.
    bind<CameraViewModelFactory>() with provider {
        CameraViewModelFactory(
            instance<CopyFileUseCase>(),
            instance<AddAttachableUseCase>(),
            instance<ValidateAttachmentFilesUseCase>()
        )
    }
}
