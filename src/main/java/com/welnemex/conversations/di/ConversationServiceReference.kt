/*
 * Captures ConversationService as a Kodein type token for type-based instance lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService
import org.kodein.di.TypeReference

internal class ConversationServiceReference: TypeReference<ConversationService>()
