/*
 * Kodein runtime type token for MessageRepository, kept by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.message.persistence.MessageRepository
import org.kodein.di.TypeReference

internal class MessageRepositoryTypeReference: TypeReference<MessageRepository>()
