/*
 * Builds an EnqueueMessageUseCase from a Kodein container by resolving each constructor dependency
 * through the type references declared here. Each reference subclasses TypeReference so its
 * generic type survives erasure. TT turns it into a type token, and Instance looks up the matching
 * binding. The two CoroutineContext lookups and the Job lookup also pass a tag, so they only match
 * bindings registered under that tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class MessageRepositoryTypeRef : TypeReference<MessageRepository>()

class ConversationRepositoryTypeRef : TypeReference<ConversationRepository>()

class UserRepositoryTypeRef : TypeReference<UserRepository>()

class DateTimeFactoryTypeRef : TypeReference<DateTimeFactory>()

class IdFactoryTypeRef : TypeReference<IdFactory>()

/**
 * This has the same type as CoroutineContextUiTypeRef, so only the "io" tag passed at lookup
 * separates the two contexts.
 */
class CoroutineContextIoTypeRef : TypeReference<CoroutineContext>()

class CoroutineContextUiTypeRef : TypeReference<CoroutineContext>()

class CancellationJobTypeRef : TypeReference<Job>()

/**
 * As an object implementing the binding function type, it can be handed directly to a no-argument
 * Kodein binding as its factory, and each invoke builds a new use case.
 */
internal object EnqueueMessageUseCaseProvider : (NoArgBindingKodein<*>) -> EnqueueMessageUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): EnqueueMessageUseCase {
        val dkodein = provider.dkodein
        // The arguments are positional and must follow the constructor's parameter order. If a
        // binding is missing for any type and tag pair, Instance throws and no use case is built.
        return EnqueueMessageUseCase(
            dkodein.Instance(TT(MessageRepositoryTypeRef())),
            dkodein.Instance(TT(ConversationRepositoryTypeRef())),
            dkodein.Instance(TT(UserRepositoryTypeRef())),
            dkodein.Instance(TT(DateTimeFactoryTypeRef())),
            dkodein.Instance(TT(IdFactoryTypeRef())),
            dkodein.Instance(TT(CoroutineContextIoTypeRef()), "io"),
            dkodein.Instance(TT(CoroutineContextUiTypeRef()), "ui"),
            dkodein.Instance(TT(LoggerTypeRef())),
            dkodein.Instance(TT(CancellationJobTypeRef()), "cancellation")
        )
    }
}
