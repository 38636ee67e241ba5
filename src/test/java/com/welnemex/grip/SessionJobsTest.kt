package com.welnemex.grip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.util.RxSchedulerProvider
import com.welnemex.standin.StandInServer
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import com.welnemex.testing.tap
import com.welnemex.testing.tapDrawerRow
import com.welnemex.testing.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The session's jobs in the running app (GripApplication from the manifest, as in [AppStartTest]) against the
 * stand-in server: the EULA at sign-in and in the app, unlocking and forgetting the passcode, and adding,
 * switching and removing profiles. Each test starts from a fresh server state on the same URL.
 */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest : SignedInAppTest() {

    /** A new EULA is accepted at sign-in, and a later one in the app (declining first keeps it pending). */
    @Test
    fun eulaAcceptedAtSignInAndUpdatedEulaInApp() {
        val eula = server.institution.getAsJsonObject("eula").apply { addProperty("id", "eula-4") }
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(acceptEula = true)).setup().get()
        await("acceptance at sign-in") { acceptedEula().takeIf { it == "eula-4" } }

        eula.addProperty("id", "eula-5")
        eula.addProperty("date", "2025-01-15T00:00:00.000Z")
        app.requireUserComponent().syncUtil.sync()
        val prompt = { main.supportFragmentManager.findFragmentByTag("MainActivity.eula") as? DialogFragment }
        val accept = { tap(await("updated EULA") { prompt()?.dialog?.findViewById<View>(R.id.accept_button) }) }
        accept()
        tap(dialogButton(R.id.negative_button))
        accept()
        assertEquals("eula-4", acceptedEula())
        tap(dialogButton(R.id.positive_button))
        await("acceptance in the app") { acceptedEula().takeIf { it == "eula-5" } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, prompt())
    }

    /** A wrong passcode is refused; the right one unlocks and posts the unlock. */
    @Test
    fun unlockWithPasscode() {
        val unlocks = { server.collection(jordan.profileId, "activity").count { it.toString().contains("\"method\":\"pin\"") } }
        val lock = passcodeScreen()
        enter(lock, "5678")
        await("wrong passcode banner") { lock.findViewById<View>(R.id.passcode_error_banner).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, unlocks())
        enter(lock, "1234")
        await("unlocked") { lock.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        await("unlock posted") { unlocks().takeIf { it == 1 } }
    }

    /** "forgot passcode", confirmed with "reset", signs the device out on the server, removes the profile and opens sign-in. */
    @Test
    fun forgotPasscodeSignsOut() {
        val lock = passcodeScreen()
        tap(lock.findViewById(R.id.forgot_passcode))
        tap(dialogButton(R.id.positive_button).also { assertEquals(app.getString(R.string.reset), (it as TextView).text.toString()) })
        nextStartedActivity(SignInActivity::class.java, relaunch = true)
        await("profile removed") { app.userManager.takeIf { it.getAllSignedInUsers().isEmpty() } }
        assertTrue(server.sessions.values.none { it.userId == jordan.profileId })
    }

    /** From the drawer's footer: add a profile (sign-in opens, sam signs in), switch back in the switch-profiles sheet (passcode due), whose Add profile opens sign-in; remove jordan's profile (refused while offline, then retried). */
    @Test
    fun addSwitchAndRemoveProfiles() {
        val users = app.userManager
        val main = signedInMain()
        val signedIn = users.getActiveUserId().orNull()!!
        tapDrawerRow(main, app.getString(R.string.add_profile))
        nextStartedActivity(SignInActivity::class.java, relaunch = true)
        assertNotEquals(signedIn, users.getActiveUserId().orNull())

        server.userByUsername("sam")!!.remove("securityQuestions") // a new device owes none, as jordan's
        tapDrawerRow(Robolectric.buildActivity(MainActivity::class.java, signIn(username = "sam", password = "Quiet-Lake-17")).setup().get(), app.getString(R.string.switch_profiles))
        tap(await("jordan in the sheet") { profileRow("Jordan Lee") })
        val jordanMain = Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity(MainActivity::class.java, relaunch = true)).setup().get()
        assertEquals(signedIn, users.getActiveUserId().orNull())
        assertTrue(app.requireUserComponent().passcodeManager.shouldCheckForPasscode())
        tapDrawerRow(jordanMain, app.getString(R.string.switch_profiles))
        tap(await("the sheet's Add profile") { profileRow(app.getString(R.string.add_profile)) })
        nextStartedActivity(SignInActivity::class.java, relaunch = true)

        val signOut = SignOutViewModel(app, users, RxSchedulerProvider())
        StandInServer.stop()
        signOut.deleteUser(signedIn, SignOutReason.RemoveRequested)
        await("retry offered") { signOut.viewState.value.dialog }
        assertTrue(users.getUser(signedIn).isDefined())
        StandInServer.start(port)
        signOut.onDialogClicked(DialogButton.POSITIVE) // jordan, no longer the active profile, is removed with no relaunch
        await("profile removed") { users.takeIf { it.getUser(signedIn).isEmpty() } }
    }

    /** Add profile from the drawer's footer, then the sign-in screen's close button: jordan's dashboard again, the only profile, with no device delete at the bank. */
    @Test
    fun addProfileCancelled() {
        val main = signedInMain()
        val devices = { server.collection(jordan.profileId, "devices").map { it.asJsonObject.get("jwtDeviceRegistrationId").asString } }
        val registered = devices()
        tapDrawerRow(main, app.getString(R.string.add_profile))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(SignInActivity::class.java, relaunch = true)).setup().get()
        val toolbar = signIn.findViewById<Toolbar>(R.id.toolbar)
        tap(await("the close button") { views(toolbar).firstOrNull { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription && it.isShown } })
        val jordanMain = Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity(MainActivity::class.java, relaunch = true)).setup().get()
        val lock = Robolectric.buildActivity(PasscodeActivity::class.java, nextStartedActivity(PasscodeActivity::class.java)).setup().get()
        await("passcode header") { lock.findViewById<TextView>(R.id.passcode_header).text.takeIf { it.isNotEmpty() } }
        enter(lock, "1234")
        await("unlocked") { lock.takeIf { it.isFinishing } }
        await("jordan's dashboard") { texts(jordanMain.window.decorView).takeIf { "Hello, Jordan" in it } }
        await("one profile") { app.userManager.getAllUsers().values.map { it.userId.orNull() }.takeIf { it == listOf(jordan.profileId) } }
        assertEquals(registered, devices())
    }

    /** The transfers screen shows the seeded accounts and the seeded monthly $100.00 scheduled transfer. */
    @Test
    fun transferScreenShowsAccountsAndScheduledTransfer() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.showTransfer()
        val expected = listOf("Everyday Checking", "Rainy Day Savings", "$100.00", app.getString(R.string.monthly))
        val shown = await("transfers") { main.findViewById<View>(R.id.transfer_process_container)?.let(::texts)?.takeIf { t -> expected.all { it in t } } }
        expected.forEach { assertTrue(it, it in shown) }
    }

    /** With bill pay at a separate provider, payments open the bill-pay sign-in step. */
    @Test
    fun billPayAsksForItsOwnSignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        server.institution.getAsJsonObject("abilities").addProperty("separateBillPayAccounts", true)
        app.requireUserComponent().syncUtil.sync()
        await("separate bill pay") { MainInstitutionDataProvider().provideData().abilities.separateBillPayAccounts.takeIf { it } }
        main.showBillPay()
        await("bill-pay sign-in") { main.findViewById<View>(R.id.bill_pay_header)?.takeIf { it.isShown } }
    }

    /** Where the bank asks for it, its agreement comes before the credentials, though it requires no profile. */
    @Test
    fun agreementBeforeCredentialsWithoutAProfile() {
        server.institution.getAsJsonObject("abilities").addProperty("requiresUserAgreementBeforeCredentials", true)
        Robolectric.buildActivity(com.welnemex.grip.startup.StartupActivity::class.java, android.content.Intent(android.content.Intent.ACTION_MAIN)).setup()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(SignInActivity::class.java)).setup().get()
        await("agreement before the credentials") { signIn.findViewById<View>(R.id.accept_view) }
    }

    /** Where the bank requires a profile and its agreement before the credentials, the agreement comes first and the first sign-in asks for the profile; the name given there is saved before the passcode. A photo picked from the library is cropped on a page that keeps touches off the form under it. */
    @Test
    fun profileCompletedAtFirstSignIn() {
        server.institution.getAsJsonObject("abilities").apply { addProperty("requiresUserProfile", true); addProperty("requiresUserAgreementBeforeCredentials", true) }
        Robolectric.buildActivity(com.welnemex.grip.startup.StartupActivity::class.java, android.content.Intent(android.content.Intent.ACTION_MAIN)).setup()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(SignInActivity::class.java)).setup().get()
        tap(await("agreement before the credentials") { signIn.findViewById<View>(R.id.accept_view) })
        tap(dialogButton(R.id.positive_button))
        val form = await("sign-in fields") { signIn.findViewById<com.welnemex.grip.login.SignInCredentialsView>(R.id.sign_in_credentials) }
        form.usernameView.setText("jordan")
        form.passwordView.setText("Sunny-Day-42")
        tap(await("sign-in button enabled") { form.submit.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        val firstName = await("profile") { signIn.findViewById<TextView>(R.id.first_name)?.takeIf { it.isShown && it.text.toString() == "Jordan" } }
        val photo = java.io.File(app.cacheDir, "me.png").apply { outputStream().use { android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        tap(signIn.findViewById(R.id.profile_photo_container))
        tap(dialogButton(R.id.photo_library))
        val library = await("photo library") { generateSequence { shadowOf(signIn).nextStartedActivityForResult }.firstOrNull { it.intent.action == android.content.Intent.ACTION_CHOOSER } }.intent
        shadowOf(signIn).receiveResult(library, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        await("crop page") { signIn.findViewById<com.yalantis.ucrop.view.UCropView>(R.id.crop_view)?.takeIf { it.isShown && it.cropImageView.drawable != null } }
        tap(firstName) // on the grey above the crop square, over the hidden first name
        assertTrue("the crop page let a touch through to the first name", !firstName.isFocused)
        tap(signIn.findViewById(R.id.done))
        await("photo cropped") { signIn.findViewById<View>(R.id.crop_layout).takeIf { !it.isShown } }
        firstName.text = "Jordy"
        tap(await("save enabled") { signIn.findViewById<com.welnemex.android.common.ui.widget.BodyFooterButtonView>(R.id.submit)?.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        await("passcode screen") { signIn.findViewById<TextView>(R.id.passcode_header) }
        assertEquals("Jordy", jordan.getAsJsonObject("profile").get("firstName").asString)
    }

    /** The row of the switch-profiles sheet showing [text]. */
    private fun profileRow(text: String): View? = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.Dialog?)?.takeIf { it.isShowing }?.window?.decorView
        ?.let { d -> d.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.usersList) }?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { it.isShown && text in texts(it) } }

    private fun acceptedEula() = jordan.getAsJsonObject("profile").getAsJsonObject("lastEulaAcceptance").get("eulaId").asString

    /** The passcode screen that the drawer's Sign out locks the app to (the relaunched main screen asks for it). */
    private fun passcodeScreen(): PasscodeActivity = Robolectric.buildActivity(PasscodeActivity::class.java, signedInMain().let { main ->
        tapDrawerRow(main, app.getString(R.string.sign_out))
        Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity(MainActivity::class.java, relaunch = true)).setup()
        nextStartedActivity(PasscodeActivity::class.java)
    }).setup().get().also { screen -> await("passcode header") { screen.findViewById<TextView>(R.id.passcode_header).text.takeIf { it.isNotEmpty() } }; Unit }
}
