package com.welnemex.conversations.attachment.network

/**
 * Meta information for an image attachment
 */
data class ImageInfo(val height: Int, val width: Int)
