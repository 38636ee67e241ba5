/*
 * Subclasses Kodein's TypeReference to carry the ConversationViewModelFactory type.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.TypeReference

private class ConversationViewModelFactoryTypeReference : TypeReference<ConversationViewModelFactory>()
