/*
 * Wrapper that holds the conversations abilities in a property named nouns.
 */
package com.welnemex.android.sync.usecase

class ConversationsAbilitiesResponse(
  val nouns: NetworkConversationsAbilities
)
