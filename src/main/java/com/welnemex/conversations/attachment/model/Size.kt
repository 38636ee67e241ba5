package com.welnemex.conversations.attachment.model

/**
 * Pixel dimensions of an image attachment.
 */
data class Size(val width: Int, val height: Int)
