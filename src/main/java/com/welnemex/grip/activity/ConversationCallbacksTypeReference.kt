/*
 * Kodein type token for ConversationFragment.Callbacks, so bindings and lookups can name that
 * exact type.
 */
package com.welnemex.grip.activity

import com.welnemex.conversations.conversation.ConversationFragment
import org.kodein.di.TypeReference

internal class ConversationCallbacksTypeReference : TypeReference<ConversationFragment.Callbacks>()
