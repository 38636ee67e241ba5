/*
 * Carries one attachment's metadata as read from the network, with optional image dimensions and
 * sender details that default to null.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserDetails

data class NetworkAttachment(
    val conversationId: String,
    val attachmentId: String,
    val userId: UserId,
    val timestamp: Long,
    val fileSizeBytes: Long,
    val fileName: String,
    val mediaType: String,
    val imageInfo: ImageInfo? = null,
    val userDetails: NetworkUserDetails? = null
)
