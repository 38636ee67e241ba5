/*
 * Holds a local image identifier together with the raw image bytes to upload.
 */
package com.welnemex.android.transaction.network

class ImageUpload(
    val localImageId: String,
    val byteArray: ByteArray,
)
