package com.welnemex.conversations.deletion.model

/**
 * Id of a deleted element; equal when the id strings match.
 */
data class DeletionId(val id: String)
