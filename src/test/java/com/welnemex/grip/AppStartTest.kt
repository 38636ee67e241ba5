package com.welnemex.grip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README: `mvn -B test -Dtest=AppStartTest`): the stand-in server runs, GripApplication comes
 * from the manifest, the launcher's StartupActivity opens, and each screen's text is printed as it goes. With no
 * user on the device the start leads to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launchWithNoUserReachesSignIn() {
        val launch = Intent(Intent.ACTION_MAIN)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        val next = nextStartedActivity(startup)
        show(startup)
        assertEquals(SignInActivity::class.java.name, next?.component?.className)

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(signIn)
    }

    /** The user is looked up off the main thread: runs the main looper until the activity starts the next one. */
    private fun nextStartedActivity(activity: Activity): Intent? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            else if (view is TextView && !view.hint.isNullOrBlank()) texts += "[${view.hint}]"
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        println("${activity.javaClass.simpleName} (${activity.title}): ${texts.joinToString(" | ")}")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            println("stand-in server: ${StandInServer.start()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }
}
