/*
 * Items for image attachment: one singleton CameraGallery entry, plus one entry per gallery image
 * Uri.
 */
package com.welnemex.conversations.attach

import android.net.Uri

sealed class AttachImageItem {
    object CameraGallery : AttachImageItem()
    data class GalleryImage(val uri: Uri) : AttachImageItem()
}
