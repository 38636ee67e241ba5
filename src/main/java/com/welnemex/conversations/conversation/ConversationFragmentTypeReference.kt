/*
 * Subclasses Kodein's TypeReference to carry the ConversationFragment type as its generic
 * argument.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.TypeReference

private class ConversationFragmentTypeReference : TypeReference<ConversationFragment>()
