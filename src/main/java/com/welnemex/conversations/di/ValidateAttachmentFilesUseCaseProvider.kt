/*
 * Creates a ValidateAttachmentFilesUseCase from the container, giving it, in constructor order,
 * the "io" and "ui" coroutine contexts, a Logger and the Job tagged "cancellation".
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.common.util.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ValidateAttachmentFilesUseCaseProvider :
    (NoArgBindingKodein<*>) -> ValidateAttachmentFilesUseCase {
    override fun invoke(factory: NoArgBindingKodein<*>): ValidateAttachmentFilesUseCase =
        ValidateAttachmentFilesUseCase(
            factory.instance<CoroutineContext>("io"),
            factory.instance<CoroutineContext>("ui"),
            factory.instance<Logger>(),
            factory.instance<Job>("cancellation")
        )
}
