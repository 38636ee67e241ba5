package com.welnemex.android.settings.presentation.cropprofilephoto

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.FaceDetector
import android.os.Looper
import com.welnemex.android.settings.R
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.grip.util.AppDispatcherProvider
import com.welnemex.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropUserProfilePhotoViewModelTest {

    /** The platform detector finds nothing under Robolectric; this one finds [count] faces, eyes 40 px apart. */
    @Implements(FaceDetector::class)
    class ShadowFaceDetector {
        @RealObject lateinit var real: FaceDetector

        @Implementation
        protected fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
            for (i in 0 until count) faces[i] = ReflectionHelpers.callConstructor(FaceDetector.Face::class.java,
                ClassParameter.from(FaceDetector::class.java, real)).apply {
                mapOf("mConfidence" to 0.9f, "mMidPointX" to 200f + 100 * i, "mMidPointY" to 120f, "mEyesDist" to 40f)
                    .forEach { (name, v) -> ReflectionHelpers.setField(this, name, v) }
            }
            return count
        }

        companion object { var count = 0 }
    }

    private fun cropToFace(): CropUserProfilePhotoViewModel {
        val viewModel = CropUserProfilePhotoViewModel(UserId("u"),
            UpdateUserProfilePhotoUseCase(fake(), fake(), fake(), AppDispatcherProvider()), UserProfileUtil(fake(), fake()))
        viewModel.onSelectCropToFace(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.toastMessage.value == null && viewModel.cropToRect.value == null) {
            check(System.currentTimeMillis() < end) { "no detection result" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun cropToFaceIsRefusedWhenThePhotoHasNoFace() {
        val viewModel = cropToFace()
        assertEquals(R.string.no_face_detected, viewModel.toastMessage.value)
        assertEquals(null, viewModel.cropToRect.value)
    }

    // One face: the crop goes to its box (one eye distance left, right and above the eyes' mid
    // point, one and a half below). Several faces: no crop, a toast instead.
    @Test
    @Config(shadows = [ShadowFaceDetector::class])
    fun cropToFaceCropsToTheOnlyFaceAndRefusesSeveral() {
        ShadowFaceDetector.count = 1
        val one = cropToFace()
        assertEquals(Rect(160, 80, 240, 180), one.cropToRect.value)
        assertEquals(null, one.toastMessage.value)

        ShadowFaceDetector.count = 2
        val two = cropToFace()
        assertEquals(R.string.multiple_faces_detected, two.toastMessage.value)
        assertEquals(null, two.cropToRect.value)
    }
}
