package com.welnemex.grip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Camera
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import java.io.ByteArrayOutputStream

/**
 * Robolectric's camera, whose pictures are empty, taking a JPEG as a device does: at the picture size the app set,
 * a light check across a phone held upright, on a dark table. For a test that captures a check through the app's camera screen.
 */
@Implements(Camera::class)
class CheckPictureCamera : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        shutter?.onShutter()
        val size = camera.parameters.pictureSize
        val picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.DKGRAY); clipRect(width * 3 / 10, height / 20, width * 7 / 10, height * 19 / 20); drawColor(Color.WHITE) }
        }
        jpeg?.onPictureTaken(ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray(), camera)
    }
}
