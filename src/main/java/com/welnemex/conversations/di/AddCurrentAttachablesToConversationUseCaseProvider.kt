/*
 * Builds an AddCurrentAttachablesToConversationUseCase by pulling each of its eleven dependencies
 * from the Kodein binding context and passing them straight to the constructor. The singleton
 * object is itself a function from that context to the use case, so it can be handed over as a
 * function value.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.noun.persistence.NounRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object AddCurrentAttachablesToConversationUseCaseProvider :
    (NoArgBindingKodein<*>) -> AddCurrentAttachablesToConversationUseCase {
    override fun invoke(factory: NoArgBindingKodein<*>): AddCurrentAttachablesToConversationUseCase =
        AddCurrentAttachablesToConversationUseCase(
            factory.instance<DraftAttachablesRepository>(),
            factory.instance<FileCache>(),
            factory.instance<AttachmentRepository>(),
            factory.instance<UserRepository>(),
            factory.instance<DateTimeFactory>(),
            factory.instance<IdFactory>(),
            factory.instance<NounRepository>(),
            factory.instance<CoroutineContext>("io"),
            factory.instance<CoroutineContext>("ui"),
            factory.instance<Logger>(),
            factory.instance<Job>("cancellation")
        )
}
