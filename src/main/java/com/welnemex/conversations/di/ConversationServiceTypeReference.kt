/*
 * Captures ConversationService as a runtime type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService
import org.kodein.di.TypeReference

public class ConversationServiceTypeReference : TypeReference<ConversationService>()
