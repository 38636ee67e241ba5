/*
 * Captures MessageRepository for the sender message processor's first constructor argument.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.message.persistence.MessageRepository

import org.kodein.di.TypeReference

class SenderMessageRepositoryType : TypeReference<MessageRepository>()
