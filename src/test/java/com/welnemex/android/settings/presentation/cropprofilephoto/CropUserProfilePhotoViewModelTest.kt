/*
 * Runs view-model tests under Robolectric for cropping a profile photo to a detected face and for
 * the change-passcode flow. The crop tests drive a real view model with faked dependencies and a
 * blank bitmap, and poll until it publishes either a toast or a crop rectangle. In one test the
 * face detector is replaced by a shadow, whose face count is set through a static field before
 * each run. The passcode test wires the real use cases to a fake user store whose passcode lives
 * in a local variable, so the test can see exactly when a change is saved.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.FaceDetector
import android.os.Looper
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModel
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState.Step.*
import com.welnemex.android.signin.unconfined
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.*
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.util.AppDispatcherProvider
import com.welnemex.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropUserProfilePhotoViewModelTest {

    /** The platform detector finds nothing under Robolectric; this one finds [count] faces, eyes 40 px apart. */
    @Implements(FaceDetector::class)
    class ShadowFaceDetector {
        /**
         * The detector being shadowed; each face built below is an inner-class instance and needs
         * it as its outer object.
         */
        @RealObject lateinit var real: FaceDetector

        @Implementation
        protected fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
            // Fills the first count slots with faces built by reflection and sets their private
            // fields directly; face i sits 100 px to the right of face i-1, all at y 120.
            for (i in 0 until count) faces[i] = ReflectionHelpers.callConstructor(FaceDetector.Face::class.java,
                ClassParameter.from(FaceDetector::class.java, real)).apply {
                mapOf("mConfidence" to 0.9f, "mMidPointX" to 200f + 100 * i, "mMidPointY" to 120f, "mEyesDist" to 40f)
                    .forEach { (name, v) -> ReflectionHelpers.setField(this, name, v) }
            }
            return count
        }

        /**
         * Static, so the value carries over across view models and tests; set it before each
         * detection.
         */
        companion object { var count = 0 }
    }

    /**
     * Builds a view model, starts detection on a white 400x300 bitmap and waits up to 10 seconds
     * for either result. Each pass idles the main looper so anything posted there is delivered,
     * then sleeps briefly; the check fails the test instead of letting it loop forever.
     */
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
        // Midpoint (200, 120) with eye distance 40 gives left 200-40=160, top 120-40=80, right
        // 200+40=240 and bottom 120+1.5*40=180.
        assertEquals(Rect(160, 80, 240, 180), one.cropToRect.value)
        assertEquals(null, one.toastMessage.value)

        ShadowFaceDetector.count = 2
        // Two faces, at x 200 and x 300.
        val two = cropToFace()
        assertEquals(R.string.multiple_faces_detected, two.toastMessage.value)
        assertEquals(null, two.cropToRect.value)
    }

    // Settings > change passcode (ChangePasscodeViewModel, in this class as the settings' one Robolectric test class):
    // the current passcode first (a wrong one counts an attempt in the app's PasscodeManager), then the new one twice.
    @Test
    fun passcodeChangesOnlyAfterTheCurrentOneAndTheSameNewOneTwice() {
        val app = RuntimeEnvironment.getApplication()
        var passcode = "1234"
        // Only the user type, the 0 and the true are non-null here.
        val user = UserVo("u", null, null, null, null, null, null, null, null, null, null, UserType.INDIVIDUAL, 0, null, true, null)
        // The fake answers by method name: requireCurrentUser returns a copy holding whatever
        // passcode the variable has at that moment, and updateUserPasscode stores its first
        // argument into the variable.
        val userDao = fake<UserDao>("requireCurrentUser" to { user.copy(passcode = passcode) }, "updateUserPasscode" to { a -> passcode = a[0] as String })
        // A fresh random id for each run; the same manager goes to the verifier and to the view
        // model, so both see one attempt count.
        val attempts = PasscodeManager(app, UUID.randomUUID())
        val viewModel = ChangePasscodeViewModel(VerifyPasscodeUseCase(userDao, attempts, unconfined), attempts, ChangePasscodeUseCase(userDao, unconfined), unconfined)
        // Each digit is followed by a second of looper time, so any delayed step or state update
        // runs before the next digit arrives.
        fun enter(digits: String) = digits.forEach { viewModel.onDigitEntered(it.toString()); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        fun shown() = viewModel.viewState.value.let { it.step to it.errorMessage?.provideString(app) }
        enter("9999")
        // A wrong current code restarts this step with an empty entry, shows the plural
        // incorrect-passcode message for quantity 4, and counts one attempt.
        assertEquals(ConfirmCurrentPasscode("") to app.resources.getQuantityString(R.plurals.incorrect_passcode_message, 4, 4), shown())
        assertEquals(1, attempts.numberOfAttempts)
        enter("1234")
        // The right code resets the count to 0 and moves on to the new code.
        assertEquals(0, attempts.numberOfAttempts)
        // New code 5678 followed by confirmation 5679: the mismatch sends the flow back to
        // entering a new code, and nothing is saved.
        enter("56785679")
        assertEquals(EnterNewPasscode("") to app.getString(R.string.passcode_did_not_match), shown())
        assertEquals("1234", passcode)
        // Because the flow restarted at the new-code step, these eight digits are the new code and
        // its matching confirmation.
        enter("56785678")
        assertEquals("5678", passcode)
    }
}
