package com.welnemex.grip

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 23's jobs in the running app against the stand-in server: the seeded dashboard's cards (hidden, resized and
 * added back), a transaction's note shown in its details and found by search, a downloaded statement opened.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardAndDocumentsJobsTest : SignedInAppTest() {

    /** #23.1, #23.4: the seeded cards show (card management with both cards); one is resized, hidden and added back, each saved on the server. */
    @Test
    fun dashboardCardsResizedHiddenAndAddedBack() {
        val main = signedInMain()
        val root = main.window.decorView
        val titles = listOf("Recent activity", "Messages", "Manage cards", "Deposit checks", "Payments")
        await("seeded cards") { texts(root).takeIf { t -> (titles + "Debit Card (x4821)" + "Rewards Visa (x1109)").all { it in t } } }

        val menu = { await("messages menu") { root.findViewById<View>(R.id.messages_menu)?.takeIf { it.isShown } }.performClick(); sheet() }
        tap(text(menu(), app.getString(R.string.small)))
        await("small saved") { savedCards().takeIf { it["messages"] == "small" } }

        tap(menu().findViewById<View>(R.id.organizeActionView).findViewById(R.id.container))
        await("organize list") { find(root) { it.id == R.id.delete && it.isShown && "Deposit checks" in texts(it.parent as View) } }.performClick()
        main.onBackPressed()
        await("card hidden") { savedCards().takeIf { "deposits" !in it && it.size == 4 } }
        await("dashboard without it") { texts(root).takeIf { "Deposit checks" !in it && "Payments" in it } }

        tap(menu().findViewById<View>(R.id.organizeActionView).findViewById(R.id.container))
        tap(await("add card row") { root.findViewById<View>(R.id.card_layout)?.takeIf { it.isShown } })
        tap(text(sheet(), "Deposit checks"))
        main.onBackPressed()
        await("card added back") { savedCards().takeIf { it["deposits"] == "small" && it.size == 5 } }
        await("dashboard with it") { texts(root).takeIf { "Deposit checks" in it } }
    }

    /** #23.2: a note saved on a transaction is stored on the server and shows in its details after the sync. */
    @Test
    fun transactionNoteShownInDetails() {
        val root = greenGrocerOpened()
        tap(await("notes row") { root.findViewById<View>(R.id.notes)?.takeIf { it.isShown } })
        val dialog = sheet()
        await("notes field") { dialog.findViewById<EditText>(R.id.notes_edit_text) }.setText("Picnic supplies")
        tap(dialog.findViewById(R.id.save))
        await("note on the server") { server.collection(jordan.profileId, "transactions").map { it.asJsonObject }
            .single { it.get("id").asString == "tx-1001" }.get("notes")?.takeIf { !it.isJsonNull && it.asString == "Picnic supplies" } }
        app.requireUserComponent().syncUtil.sync()
        await("note in the details") { root.findViewById<TextView>(R.id.notes_subtext)?.takeIf { it.isShown && it.text == "Picnic supplies" } }
        assertEquals(app.getString(R.string.notes), root.findViewById<TextView>(R.id.notes_title).text.toString())

    }

    /** #23.3: a statement downloaded from the account's documents opens through the app's FileProvider. */
    @Test
    fun statementOpens() {
        val main = signedInMain()
        val root = main.window.decorView
        tap(await("account") { find(root) { it is TextView && it.text == "Everyday Checking" && it.isShown } })
        tap(await("documents") { find(root) { it is TextView && it.text == "Documents" && it.isShown } })
        tap(await("disclosure") { root.findViewById<View>(R.id.accept_button)?.takeIf { it.isShown } })
        dialogButton(R.id.positive_button).performClick()
        tap(await("paperless enrollment") { find(root) { it is TextView && it.text == "Enroll" && it.isShown } })
        tap(await("enrolled") { find(root) { it is TextView && it.text == app.getString(R.string.done) && it.isShown } })
        tap(await("statement") { find(root) { it is TextView && it.text == "May 2024 Statement" && it.isShown } })
        val chooser = await("viewer chosen") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri: Uri = view.data!!
        assertEquals("com.welnemex.grip.fileProvider", uri.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
    }

    private fun savedCards(): Map<String, String> = jordan.getAsJsonObject("dashboard").getAsJsonObject("configuration")
        .getAsJsonArray("cards").associate { it.asJsonObject.get("id").asString to it.asJsonObject.get("size").asString }

    private fun sheet(): View = await("sheet") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }

    private fun text(root: View, text: String): View = await(text) { find(root) { it is TextView && it.text.toString() == text && it.isShown } }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Clicks [view] or its nearest clickable parent, as a finger on it would. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /** Signs in and opens the Green Grocer transaction from the dashboard; returns the window's root view. */
    private fun greenGrocerOpened(): View {
        val root = signedInMain().window.decorView
        tap(await("transaction on the dashboard") { find(root) { it is TextView && it.text == "Green Grocer" && it.isShown } })
        return root
    }

    /** A tag added to a transaction by mistake is tapped off on its check box (the row takes the tap) before Save: nothing is saved. */
    @Test
    fun tagTappedOffBeforeSaveIsNotSaved() {
        val root = greenGrocerOpened()
        tap(await("tags row") { root.findViewById<View>(R.id.tags)?.takeIf { it.isShown } })
        val sheet = await("tags sheet") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing } }
        val dialog = sheet.window!!.decorView
        tap(text(dialog, app.getString(R.string.add_a_new_tag)))
        await("new tag field") { dialog.findViewById<EditText>(R.id.new_tag_edit_text)?.takeIf { it.isShown } }.setText("Picnic")
        tap(dialog.findViewById(R.id.ok_add))
        val check = await("Picnic's check box") { find(dialog) { it.id == R.id.tag_checked && it.isShown && "Picnic" in texts(it.parent as View) } }
        assertTrue((check as CheckBox).isChecked)
        tap(check)
        await("Picnic unchecked") { check.takeIf { !it.isChecked } }
        tap(dialog.findViewById(R.id.save_selection))
        await("sheet closed") { sheet.takeIf { !it.isShowing } }
        val tags = server.collection(jordan.profileId, "transactions").map { it.asJsonObject }.single { it.get("id").asString == "tx-1001" }.getAsJsonArray("tags")
        assertEquals(0, tags.size())
    }
}
