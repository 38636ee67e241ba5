/*
 * Captures ConversationService, which SyncLayerSingleton resolves with a null tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService

import org.kodein.di.TypeReference

class ConversationServiceType : TypeReference<ConversationService>()
