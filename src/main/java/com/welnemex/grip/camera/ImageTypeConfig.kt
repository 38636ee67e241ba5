/*
 * Pairs a bitmap compression format with a quality: JPEG's is caller-chosen and defaults to 100,
 * while PNG's is fixed at 100.
 */
package com.welnemex.grip.camera

import android.graphics.Bitmap

sealed class ImageTypeConfig private constructor(
    val type: Bitmap.CompressFormat,
    val qualityLevel: Int
) {
    class Jpeg(qualityLevel: Int = 100) :
        ImageTypeConfig(Bitmap.CompressFormat.JPEG, qualityLevel)

    object Png : ImageTypeConfig(Bitmap.CompressFormat.PNG, 100)
}
