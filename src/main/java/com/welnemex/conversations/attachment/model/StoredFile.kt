/*
 * Pairs a java.io.File with its MIME type string.
 */
package com.welnemex.conversations.attachment.model

import java.io.File

data class StoredFile(
    val file: File,
    val mimeType: String
)
