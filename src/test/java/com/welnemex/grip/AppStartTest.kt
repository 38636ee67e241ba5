package com.welnemex.grip

import android.app.Activity
import android.content.Intent
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.login.SignInCredentialsView
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.standin.StandInServer
import com.welnemex.testing.await
import com.welnemex.testing.drawn
import com.welnemex.testing.tap
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The app's start (README: `mvn -B test -Dtest=AppStartTest`): the stand-in server runs, GripApplication comes
 * from the manifest, the launcher's StartupActivity opens, and each screen's text is printed as it goes. With no
 * user on the device the start leads to sign-in; signing in there (a wrong password is refused first) syncs and
 * opens the dashboard with the user's accounts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Frames only as the clock moves (the welcome screen's wave animation restarts itself without end); a device's id and features. */
    @Before
    fun device() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        shadowOf(app.packageManager)
            .addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_TOUCHSCREEN })
    }

    /** One app per process on a device: the next test's GripApplication must not find this one's managers. */
    @After
    fun forgetApp() = listOf("gripUserManager", "gripUserSessionManager").forEach {
        GripApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun launchWithNoUserReachesSignIn() {
        val launch = Intent(Intent.ACTION_MAIN)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        val next = nextStartedActivity(startup)
        show(startup)
        assertEquals(SignInActivity::class.java.name, next.component?.className)

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(signIn)
    }

    @Test
    fun signInWithSeededUserReachesDashboardWithItsAccounts() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(startup)).setup().get()
        val form = await("sign-in fields") { signIn.findViewById<SignInCredentialsView>(R.id.sign_in_credentials) }

        submit(form, "jordan", "Wrong-Pass-1")
        await("refusal") { form.errorView.takeIf { it.visibility == View.VISIBLE } }
        show(signIn)
        assertEquals(signIn.getString(R.string.incorrect_username_or_password), form.errorView.errorText.text.toString())

        submit(form, "jordan", "Sunny-Day-42")
        // After the sign-in and first sync: a passcode of the user's own (1234, entered twice), then biometrics declined.
        val header = await("passcode screen") { signIn.findViewById<TextView>(R.id.passcode_header) }
        val digits = listOf(R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4)
        digits.forEach { signIn.findViewById<View>(it).performClick() }
        await("passcode confirmation") { header.text.takeIf { it != signIn.getString(R.string.create_your_passcode) } }
        digits.forEach { signIn.findViewById<View>(it).performClick() }
        await("biometrics offer") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val next = nextStartedActivity(signIn)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val dashboard = await("accounts on the dashboard") { texts(main).takeIf { "Everyday Checking" in it } }
        show(main)
        // The carousel lays out the pages near the one shown: each account is seen as its page is scrolled to.
        val accounts = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.accountsList)
        val seen = dashboard + (0 until accounts.adapter!!.itemCount).flatMap { page ->
            accounts.scrollToPosition(page)
            await("page $page") { texts(main).takeIf { accounts.findViewHolderForAdapterPosition(page) != null } }
        }
        listOf("Everyday Checking", "Rainy Day Savings", "Rewards Visa", "Auto Loan").forEach { assertTrue(it, it in seen) }

        // The account menu's mode is saved on the server before the dashboard shows it; then the Transfer quick action opens transfers.
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        home.onAccountModeSelected(DashboardAccountMode.TOTAL)
        val actions = await("account totals") { main.findViewById<ViewGroup>(R.id.quickActions).takeIf { it.childCount > 0 && "Account totals" in texts(main) } }
        (0 until actions.childCount).map(actions::getChildAt).single { it.findViewById<TextView>(R.id.quick_action_text).text == "Transfer" }.performClick()
        assertEquals(R.id.transfer_destinations_transfer_process_container, NavHostFragment.findNavController(home).currentDestination?.id)
    }

    /** The sign-in screen's fraud listeners, removed as soon as they are set (the screen paused right as it resumes), are removed each time. */
    @Test
    fun signInListenersRemovedRightAfterTheyAreSetAreRemoved() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(startup)).setup().get()
        val nuDetect = NuDetectManager(signIn.application as GripApplication)
        val cycles = Executors.newSingleThreadExecutor().submit { repeat(200) { nuDetect.registerNuDetectListeners(signIn); nuDetect.unregisterNuDetectListeners() } }
        cycles.get(20, TimeUnit.SECONDS)
    }

    /** On the new passcode's screen a digit typed while the one before it is still being deleted shows its circle filled. */
    @Test
    fun aDigitTypedRightAfterADeleteShowsItsCircleFilled() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(startup)).setup().get()
        submit(await("sign-in fields") { signIn.findViewById<SignInCredentialsView>(R.id.sign_in_credentials) }, "jordan", "Sunny-Day-42")
        val circles = await("passcode screen") { signIn.findViewById<ViewGroup>(R.id.circles_container)?.takeIf { it.isShown && it.childCount > 0 } }
        listOf(R.id.button_1, R.id.button_backspace, R.id.button_2).forEach { tap(await("key") { signIn.findViewById<View>(it)?.takeIf { k -> k.isShown && k.width > 0 } }) }
        drawn(signIn.window.decorView) // the circles' animations run as the screen is drawn
        assertEquals("first circle after 1, delete, 2", View.VISIBLE, circles.getChildAt(0).findViewById<View>(R.id.passcode_circle).visibility)
    }

    private fun submit(form: SignInCredentialsView, username: String, password: String) {
        form.usernameView.setText(username)
        form.passwordView.setText(password)
        await("sign-in button enabled") { form.submit.takeIf { it.isButtonEnabled } }.clickButton()
    }

    /** The next screen is chosen off the main thread: waits until the activity starts it. */
    private fun nextStartedActivity(activity: Activity): Intent =
        await("the screen after ${activity.javaClass.simpleName}") { shadowOf(activity).nextStartedActivity }

    private fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            else if (view is TextView && !view.hint.isNullOrBlank()) texts += "[${view.hint}]"
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun show(activity: Activity) =
        println("${activity.javaClass.simpleName} (${activity.title}): ${texts(activity).joinToString(" | ")}")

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
