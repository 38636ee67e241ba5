package com.welnemex.conversations.noun.model

/**
 * Element id of a noun shared in a conversation; equal when the id strings match.
 */
data class NounId(val id: String)
