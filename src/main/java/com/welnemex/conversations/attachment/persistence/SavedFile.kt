/*
 * Result of a successful cache write, pairing the stored File with its filename.
 */
package com.welnemex.conversations.attachment.persistence

import java.io.File

data class SavedFile(
    val file: File,
    val filename: String
)
