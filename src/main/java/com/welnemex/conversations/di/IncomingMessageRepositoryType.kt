/*
 * Captures MessageRepository for the incoming message processor's first constructor argument.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.message.persistence.MessageRepository

import org.kodein.di.TypeReference

class IncomingMessageRepositoryType : TypeReference<MessageRepository>()
