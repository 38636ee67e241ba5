/*
 * Kodein type token used to look up the MessageRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.message.persistence.MessageRepository
import org.kodein.di.TypeReference

class MessageRepositoryReference : TypeReference<MessageRepository>()
