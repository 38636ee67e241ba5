package com.welnemex.android.settings.presentation.cropprofilephoto

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropUserProfilePhotoViewModelTest {

    // Face detection runs through the ML Vision stand-in on android.media.FaceDetector, whose native
    // detector does nothing under Robolectric (it finds no face in any photo), so only the
    // "no face" branch can be reached here.
    @Test
    fun cropToFaceIsRefusedWhenThePhotoHasNoFace() {
        val viewModel = CropUserProfilePhotoViewModel(UserId("u"),
            UpdateUserProfilePhotoUseCase(fake(), fake(), fake(), AppDispatcherProvider()), UserProfileUtil(fake(), fake()))
        viewModel.onSelectCropToFace(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.toastMessage.value == null) {
            check(System.currentTimeMillis() < end) { "no detection result" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(R.string.no_face_detected, viewModel.toastMessage.value)
        assertEquals(null, viewModel.cropToRect.value)
    }
}
