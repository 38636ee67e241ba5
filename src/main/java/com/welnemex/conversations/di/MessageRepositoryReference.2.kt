package com.welnemex.conversations.di

import com.welnemex.conversations.message.persistence.MessageRepository
import org.kodein.di.TypeReference

/**
 * Named subclass keeps MessageRepository as a type argument readable at runtime.
 */
internal class MessageRepositoryReference: TypeReference<MessageRepository>()
