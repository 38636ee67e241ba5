package com.welnemex.testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.login.SignInCredentialsView
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.standin.StandInServer
import com.welnemex.standin.StandInState
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs run in the app as a user runs them (GripApplication from the manifest, as in AppStartTest) against the
 * stand-in server: [signIn] goes through the sign-in screens to MainActivity. Each test starts from a fresh server
 * state on the same URL, on a phone's screen (360x740dp) drawn as a device draws it. Subclasses are Robolectric tests
 * (`@RunWith(RobolectricTestRunner::class)`).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
abstract class SignedInAppTest {

    protected val app get() = RuntimeEnvironment.getApplication() as GripApplication
    protected val server: StandInState get() = StandInServer.state!!
    protected val jordan get() = server.userByUsername("jordan")!!

    @Before
    fun device() {
        StandInServer.start(port)
        ShadowChoreographer.setPaused(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        shadowOf(app.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_TOUCHSCREEN })
    }

    /** Closes the test's activities as a device does (the next test's stand-in knows none of this app's sessions: left open, they showed its 401s over that test's screens). */
    @After
    fun forgetApp() {
        val stage = ActivityLifecycleMonitorRegistry.getInstance()::getActivitiesInStage
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        stage(Stage.RESUMED).forEach(instrumentation::callActivityOnPause)
        (stage(Stage.PAUSED) + stage(Stage.STARTED)).forEach(instrumentation::callActivityOnStop)
        (stage(Stage.STOPPED) + stage(Stage.CREATED)).forEach(instrumentation::callActivityOnDestroy)
        listOf("gripUserManager", "gripUserSessionManager").forEach {
            GripApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Signs jordan in and opens MainActivity on what sign-in started. */
    protected fun signedInMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()

    /** Signs jordan in on the sign-in screen (accepting the EULA when asked), makes passcode 1234, declines biometrics. */
    protected fun signIn(acceptEula: Boolean = false, username: String = "jordan", password: String = "Sunny-Day-42"): Intent {
        val signIn = submitCredentials(username, password)
        if (acceptEula) {
            tap(await("EULA at sign-in") { signIn.findViewById<View>(R.id.accept_view) })
            tap(dialogButton(R.id.positive_button))
        }
        await("passcode screen") { signIn.findViewById<TextView>(R.id.passcode_header) }
        enter(signIn, "1234")
        await("passcode confirmation") { signIn.findViewById<TextView>(R.id.passcode_header).text.takeIf { it != signIn.getString(R.string.create_your_passcode) } }
        enter(signIn, "1234")
        tap(await("biometrics offer") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.getButton(AlertDialog.BUTTON_NEGATIVE)?.isShown == true } }.getButton(AlertDialog.BUTTON_NEGATIVE))
        return nextStartedActivity(MainActivity::class.java)
    }

    /** Launches the app with no user and submits [username] and [password] on the sign-in screen. */
    protected fun submitCredentials(username: String, password: String): SignInActivity {
        Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(SignInActivity::class.java)).setup().get()
        val form = await("sign-in fields") { signIn.findViewById<SignInCredentialsView>(R.id.sign_in_credentials) }
        form.usernameView.setText(username)
        form.passwordView.setText(password)
        tap(await("sign-in button enabled") { form.submit.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        return signIn
    }

    /** Taps the number pad's keys for [digits]. */
    protected fun enter(activity: Activity, digits: String) = digits.forEach {
        tap(activity.findViewById(activity.resources.getIdentifier("button_$it", "id", activity.packageName)))
    }

    protected fun dialogButton(id: Int): View =
        await("dialog button") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.findViewById<View>(id) }

    /** The next [screen] started (off the main thread) by an activity, or by the app's relaunch in a new task when [relaunch]; others are passed over. */
    protected fun nextStartedActivity(screen: Class<out Activity>, relaunch: Boolean = false): Intent = await("${screen.simpleName} started") {
        generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == screen.name && (it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) == relaunch }
    }

    /** The texts that [view] and its children show, one a line. */
    protected fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    protected val com.google.gson.JsonObject.profileId get() = getAsJsonObject("profile").get("id").asString

    companion object {
        @JvmStatic
        protected var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            port = java.net.URI(StandInServer.start()).port
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }
}
