/*
 * Feeds a drawn check photo through the Vertifi deposit strategy's post-processor and checks the
 * two images it writes. One is a color crop close to the check's size, and the other is a
 * black-and-white image of the same size containing only pure white and pure black pixels. The
 * processor reports through callbacks, so the test runs the main looper until one of them fires.
 * Native graphics mode makes the drawing, the JPEG encoding and the decoding produce real pixels.
 */
package com.welnemex.grip.util.deposit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.Camera
import android.os.Looper
import com.welnemex.grip.camera.ImagePostProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VertifiProcessorTest {

    @Test
    fun checkPhotoBecomesCroppedColorAndBlackAndWhiteImages() {
        val app = RuntimeEnvironment.getApplication()
        // A 1600x1200 photo: a white 1200x600 check with a dark MICR band, on a dark table.
        val photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(40, 40, 40))
            // The check spans x 200 to 1400 and y 300 to 900, so it is 1200 by 600 pixels.
            drawRect(200f, 300f, 1400f, 900f, Paint().apply { color = Color.rgb(235, 235, 230) })
            // The band covers rows 800 to 830, which are rows 500 to 530 measured from the check's
            // top edge.
            drawRect(300f, 800f, 1100f, 830f, Paint().apply { color = Color.rgb(20, 20, 20) })
        }
        // The processor takes encoded JPEG bytes, so the drawn photo is compressed at quality 90
        // first.
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val info = VertifiDepositStrategy.VertifiCameraAdjuster.CameraInfo().apply {
            // Camera.Size has no public constructor, so it is built by reflection with a null
            // camera.
            pictureSize = Camera.Size::class.java.getDeclaredConstructor(Camera::class.java, Int::class.java, Int::class.java)
                .newInstance(null, 1600, 1200)
            // As fractions of the 1600 by 1200 picture, this viewport spans x 8 to 1592 and y 240
            // to 960. That area holds the whole check rectangle.
            viewportPhotoRect = RectF(.005f, .2f, .995f, .8f) // the adjuster's viewport for a 4:3 picture
        }
        val strategy = VertifiDepositStrategy()
        var result: String? = null
        // Either callback sets result. An invalid-image message would take the place of
        // "processed" and appear in the failed assertion.
        strategy.getImagePostProcessor(app).processImage(jpeg, CheckSide.FRONT, info, object : ImagePostProcessor.ImageCallbacks {
            override fun onImageProcessed() { result = "processed" }
            override fun onInvalidImage(message: String) { result = message }
        })
        val end = System.currentTimeMillis() + 10_000
        // The callback is delivered through the main looper, so the test idles the looper every 10
        // ms for up to 10 s.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("processed", result)

        val color = decode(File(strategy.getCroppedColorUriFor(app, CheckSide.FRONT).path!!))
        val bw = decode(File(strategy.getBlackAndWhiteImageUriFor(app, CheckSide.FRONT).path!!))
        // The tolerance is 24 by 12 pixels, which is 2% of each side of the 1200 by 600 check.
        assertTrue("${color.width}x${color.height}", abs(color.width - 1200) < 24 && abs(color.height - 600) < 12)
        assertEquals(color.width to color.height, bw.width to bw.height)
        val pixels = IntArray(bw.width * bw.height).also { bw.getPixels(it, 0, bw.width, 0, 0, bw.width, bw.height) }
        assertTrue(pixels.all { it == Color.WHITE || it == Color.BLACK })
        // Point (20, 20) lies on the light check paper, so it must turn white.
        assertEquals(Color.WHITE, bw.getPixel(20, 20))
        // The band's middle is row 515 of the 600 rows from the check's top, so scaling by 515/600
        // lands inside the dark band.
        assertEquals(Color.BLACK, bw.getPixel(bw.width / 2, bw.height * 515 / 600))
    }

    private fun decode(file: File): Bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
