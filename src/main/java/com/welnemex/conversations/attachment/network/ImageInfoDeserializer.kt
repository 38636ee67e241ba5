/*
 * Turns a JSON node that wraps image metadata under a type-name key into an ImageInfo, returning
 * null for any other type name.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

@Suppress("UNCHECKED_CAST")
internal class ImageInfoDeserializer : JsonNodeDeserializer<ImageInfo?>(ImageInfo::class.java as Class<ImageInfo?>) {

    private companion object {
        private const val imageInfo = "com.welnemex.conversations.api.ImageInfo"
    }

    override fun deserialize(node: SafeJsonNode): ImageInfo? {
        // The node's single entry gives the type name and the data node holding the fields.
        val (objectName, dataNode) = node.singleEntry
        return when (objectName) {
            imageInfo -> parseImageInfo(dataNode)
            else -> null
        }
    }

    private fun parseImageInfo(node: SafeJsonNode): ImageInfo {
        val width = node.getInt("width")
        val height = node.getInt("height")
        return ImageInfo(width = width, height = height)
    }
}
