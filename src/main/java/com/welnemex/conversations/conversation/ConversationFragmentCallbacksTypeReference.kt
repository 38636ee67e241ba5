/*
 * Subclasses Kodein's TypeReference to carry the ConversationFragment.Callbacks type.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.TypeReference

private class ConversationFragmentCallbacksTypeReference : TypeReference<ConversationFragment.Callbacks>()
