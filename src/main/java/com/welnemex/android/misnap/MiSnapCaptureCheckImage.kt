package com.welnemex.android.misnap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import java.io.ByteArrayOutputStream

/**
 * The app's check capture: launched with the side to capture, it hands back the captured image as
 * JPEG bytes, which the deposit flow then sends for processing.
 *
 * The capture runs in the device's camera app (ACTION_IMAGE_CAPTURE), which returns the picture as
 * a bitmap in the result's "data" extra.
 */
class MiSnapCaptureCheckImage : ActivityResultContract<CheckSide, MiSnapCaptureCheckImage.Result>() {

    sealed class Result {
        /**
         * imageData is the captured image, JPEG encoded.
         */
        class Success(val imageData: ByteArray) : Result()

        /**
         * The user backed out of the capture.
         */
        object Cancelled : Result()

        class Error(val message: String, val throwable: Throwable? = null) : Result()
    }

    override fun createIntent(context: Context, input: CheckSide): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(EXTRA_CHECK_SIDE, input.name)

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        if (resultCode != Activity.RESULT_OK) return Result.Cancelled
        val bitmap = intent?.extras?.get(EXTRA_DATA) as? Bitmap
            ?: return Result.Error("The capture returned no image")
        return try {
            val bytes = ByteArrayOutputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
                stream.toByteArray()
            }
            Result.Success(bytes)
        } catch (e: RuntimeException) {
            Result.Error("The captured image could not be encoded", e)
        }
    }

    companion object {
        const val EXTRA_CHECK_SIDE = "com.welnemex.android.misnap.CHECK_SIDE"
        private const val EXTRA_DATA = "data"
        private const val JPEG_QUALITY = 90
    }
}
