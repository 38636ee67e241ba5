package com.welnemex.conversations.choosenoun.model

/**
 * Element id of a choose-noun request; equal when the id strings match.
 */
data class ChooseNounId(val id: String)
