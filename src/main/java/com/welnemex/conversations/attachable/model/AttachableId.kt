package com.welnemex.conversations.attachable.model

/**
 * Identifies a draft attachable: a file's uri, or a noun's type joined with its reference id.
 */
data class AttachableId(val id: String)
