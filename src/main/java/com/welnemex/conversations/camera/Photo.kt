/*
 * Pairs a photo's Uri with its file size and an optional image size.
 */
package com.welnemex.conversations.camera

import android.net.Uri
import arrow.core.Option
import com.welnemex.conversations.attachment.model.Size

data class Photo(
    val uri: Uri,
    val fileSize: Long,
    val imageSize: Option<Size>
)
