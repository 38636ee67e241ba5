package com.welnemex.grip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import com.welnemex.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The prompts that MainActivity shows over every screen when the server refuses a call or asks for something (an
 * expired password, credentials out of sync, a locked account, a required migration, a linked bank's password), the
 * rate-the-app prompt, and the code screen after the out-of-band channel picked at sign-in; all against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SessionPromptsTest : SignedInAppTest() {

    /** A password expired on the server brings the password dialog; the new password is taken and the refusal ends. */
    @Test
    fun expiredPasswordIsChangedInItsDialog() {
        val main = refusedWith(25)
        val dialog = await("expired password dialog") { main.prompt("expiredPassword")?.view?.takeIf { it.findViewById<View>(R.id.content_view).isShown } }
        dialog.findViewById<EditText>(R.id.current_password_edit_text).setText("Sunny-Day-42")
        dialog.findViewById<EditText>(R.id.new_password_edit_text).setText("Sunny-Day-43")
        // Each change of the form plays as a transition of its bounds: Update password is tapped once the form has its place.
        val submit = await("form in place") { dialog.findViewById<BodyFooterButtonView>(R.id.submit).takeIf { it.isButtonEnabled && dialog.findViewById<View>(R.id.content_view).bottom <= dialog.height } }
        tap(submit.findViewById(R.id.action_button))
        await("new password taken") { jordan.takeIf { it.get("password").asString == "Sunny-Day-43" && !it.has("refusedWith") } }
    }

    /** Credentials out of sync bring the re-entry dialog; the password given there ends the refusal. */
    @Test
    fun credentialsOutOfSyncAreEnteredAgain() {
        val main = refusedWith(42)
        val dialog = await("re-entry dialog") { main.prompt("syncCredentialsDialog")?.view }
        assertTrue(dialog.findViewById<TextView>(R.id.text).text.contains("jordan"))
        dialog.findViewById<EditText>(R.id.password_edit_text).setText("Sunny-Day-44")
        tap(dialog.findViewById(R.id.submit))
        await("password synchronized") { jordan.takeIf { it.get("password").asString == "Sunny-Day-44" && !it.has("refusedWith") } }
    }

    /** A locked account brings its notice; its password reset (the institution allows self-recovery) signs out and opens recovery. */
    @Test
    fun lockedAccountsPasswordResetOpensRecovery() {
        val main = refusedWith(22)
        val notice = await("locked notice") { main.prompt("accountLockedDialog")?.dialog?.takeIf { app.getString(R.string.your_account_is_locked) in texts(it.window!!.decorView) } }
        tap(notice.findViewById<TextView>(R.id.positive_button).also { assertEquals(app.getString(R.string.reset_password), it.text.toString()) })
        val recovery = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity(SignInActivity::class.java, relaunch = true)).setup().get()
        await("recovery lookup") { texts(recovery.window.decorView).takeIf { app.getString(R.string.find_your_account) in it } }
    }

    /** A required migration blocks the app with its prompt, whose download opens the new app's store page. */
    @Test
    fun requiredMigrationShowsItsPrompt() {
        val main = signedInMain()
        server.institutionApp.add("migration", JsonParser.parseString("""{"blockLevel": "Hard", "message": "Our app has moved.", "androidApp": "com.example.newapp"}"""))
        app.requireUserComponent().syncUtil.sync()
        val prompt = await("migration prompt") {
            ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.ownedBy(main) && it.findViewById<TextView>(R.id.message)?.text == "Our app has moved." }
        }
        assertEquals(app.getString(R.string.this_version_of_our_app_is_no_longer_available), prompt.findViewById<TextView>(R.id.title).text.toString())
        tap((prompt as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        val store = await("store page") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertTrue(store.dataString!!.endsWith("id=com.example.newapp"))
    }

    /** The migration prompt, while it shows, stays one prompt when the screen is turned off and on. */
    @Test
    fun migrationPromptIsNotStackedOnResume() {
        val screen = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup()
        server.institutionApp.add("migration", JsonParser.parseString("""{"blockLevel": "Hard", "message": "Our app has moved.", "androidApp": "com.example.newapp"}"""))
        app.requireUserComponent().syncUtil.sync()
        fun prompts() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownedBy(screen.get()) && it.findViewById<TextView>(R.id.message)?.text == "Our app has moved." }
        await("migration prompt") { prompts().takeIf { it.isNotEmpty() } }
        screen.pause().resume()
        assertEquals(1, prompts().size)
    }

    /** A linked bank's password, asked for at a sync and re-entered in its dialog, reaches the server. */
    @Test
    fun linkedBankPasswordReachesTheServer() {
        val linked = JsonParser.parseString("""{"institutionId": "inst-cu", "username": "jordan.cu", "password": "Valley-Pass-6"}""").asJsonObject
        server.collection(jordan.profileId, "linkedLogins").add(linked)
        val main = signedInMain()
        app.requireUserComponent().syncUtil.sync()
        val dialog = await("linked bank's dialog") { main.prompt("securityDialog")?.view }
        dialog.findViewById<EditText>(R.id.online_banking_password).setText("Valley-Pass-7")
        tap(dialog.findViewById<BodyFooterButtonView>(R.id.submit_verification).findViewById(R.id.action_button))
        await("new password at the server") { linked.takeIf { it.get("password").asString == "Valley-Pass-7" } }
    }

    /** A renamed account (one rename meets the rule) brings the rate-the-app prompt; "no thanks" closes it for good. */
    @Test
    fun rateTheAppShowsAfterARename() {
        val main = signedInMain()
        main.showRenameAccount(AccountId("acct-checking"), "Everyday Checking", 30, false)
        await("new name field") { main.findViewById<EditText>(R.id.new_account_name_edit_text) }.setText("Bills")
        await("save") { main.findViewById<BodyFooterButtonView>(R.id.save)?.takeIf { it.isButtonEnabled } }.clickButton()
        val prompt = await("rate-the-app prompt") { main.prompt("MainActivity.appReview")?.view }
        assertEquals("Bills", server.find(jordan.profileId, "accounts", "acct-checking")!!.get("name").asString)
        assertTrue(prompt.findViewById<TextView>(R.id.title).text.isNotEmpty())
        tap(prompt.findViewById(R.id.no_thanks))
        await("prompt closed") { main.takeIf { it.prompt("MainActivity.appReview") == null } }
    }

    /** Signs jordan in and has the server refuse the next calls with [errorCode]; a sync makes the next call. */
    private fun refusedWith(errorCode: Int): MainActivity = signedInMain().also {
        jordan.addProperty("refusedWith", errorCode)
        app.requireUserComponent().syncUtil.sync()
    }

    private fun android.app.Dialog.ownedBy(activity: MainActivity) =
        generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }

    private fun MainActivity.prompt(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }

    /** The TextView under [view] that shows [text]. */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Two-factor at sign-in with two enrolled methods and no default: the list offers both, and the picked e-mail method's code verifies. */
    @Test
    fun pickedEnrolledMethodAtSignInVerifies() {
        val twoFactor = server.userByUsername("taylor")!!.getAsJsonObject("twoFactor").apply { remove("loginOptions") }
        twoFactor.getAsJsonObject("enrollments").apply { remove("defaultEnrollmentId"); remove("defaultAuthMethod") }.getAsJsonArray("enrolledAuthMethods").add(JsonParser.parseString(
            """{"enrollmentId": "enr-taylor-phone", "createdOn": "2023-05-01T00:00:00.000Z", "phoneNumber": "5550100142", "countryCode": "1", "confirmed": true, "authMethod": "welnemex-otp"}"""))
        val signIn = submitCredentials("taylor", "Bright-Sky-5")
        await("phone method") { find(signIn.window.decorView, "5550100142") }
        tap(find(signIn.window.decorView, "taylor@mail.example")!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.container_voice_text } })
        await("code field") { signIn.findViewById<EditText>(R.id.verify_code_edit_text) }.setText(await("code sent") { server.sentCodes["user-taylor"] })
        tap(await("verify button") { find(signIn.window.decorView, signIn.getString(R.string.two_factor_verify))?.takeIf { it.isEnabled } })
        await("passcode screen") { signIn.findViewById<TextView>(R.id.passcode_header) }
    }

    /** A text channel picked at sign-in opens the code screen of the default enrollment; one code goes by text and verifies. */
    @Test
    fun pickedTextChannelGoesOnToTheDefaultEnrollmentsCode() {
        val signIn = submitCredentials("taylor", "Bright-Sky-5")
        tap(await("text channel") { find(signIn.window.decorView, "***-***-0142") }.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.background } })
        tap(await("submit enabled") { signIn.findViewById<BodyFooterButtonView>(R.id.submit_option)?.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        val code = await("one code sent by text") { server.sentCodes["user-taylor"]?.takeIf { server.sentVia["user-taylor"] == "SMS" } }
        await("code field") { signIn.findViewById<EditText>(R.id.verify_code_edit_text) }.setText(code)
        tap(await("verify button") { find(signIn.window.decorView, signIn.getString(R.string.two_factor_verify))?.takeIf { it.isEnabled } })
        await("passcode screen") { signIn.findViewById<TextView>(R.id.passcode_header) }
    }
}
