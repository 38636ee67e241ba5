/*
 * Wraps each gallery uri in a GalleryImage tile, keeping their order.
 */
package com.welnemex.conversations.attach

import android.net.Uri

fun List<Uri>.toViewState(): List<AttachImageItem> = map { AttachImageItem.GalleryImage(it) }
