package com.welnemex.grip

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Some
import com.google.gson.JsonParser
import com.welnemex.android.account.testAccount
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.testTransaction
import com.welnemex.android.transaction.view.populateForSearch
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import com.welnemex.testing.drawn
import com.welnemex.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant

/**
 * Dashboard, transaction and document jobs in the running app against the stand-in server: the seeded dashboard's
 * cards (resized, hidden, added back, moved by their drag handle; a card the bank offers only large added large), a
 * pending transaction kept after a refresh, a transaction's note shown in its details at once, a downloaded statement
 * opened, a balance breakdown, a transaction search, a receipt photo attached, another institution linked.
 * Controls are tapped as a finger does, scrolled to first where a user would scroll.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardAndDocumentsJobsTest : SignedInAppTest() {

    /** The seeded cards show (card management with both cards); one is resized, hidden and added back, each saved on the server. */
    @Test
    fun dashboardCardsResizedHiddenAndAddedBack() {
        val main = signedInMain()
        val root = main.window.decorView
        val titles = listOf("Recent activity", "Messages", "Manage cards", "Deposit checks", "Payments")
        await("seeded cards") { texts(root).takeIf { t -> (titles + "Debit Card (x4821)" + "Rewards Visa (x1109)").all { it in t } } }

        tap(text(cardMenu(root, R.id.messages_menu), app.getString(R.string.large)))
        await("large saved, menu closed") { savedCards().takeIf { it["messages"] == "large" && ShadowDialog.getLatestDialog()?.isShowing == false } }

        organize(root)
        tap(await("organize list") { find(root) { it.id == R.id.delete && it.isShown && "Deposit checks" in texts(it.parent as View) } })
        main.onBackPressed()
        await("card hidden") { savedCards().takeIf { "deposits" !in it && it.size == 4 } }
        await("dashboard without it") { texts(root).takeIf { "Deposit checks" !in it && "Payments" in it } }

        organize(root)
        tap(await("add card row") { root.findViewById<View>(R.id.organize_dashboard_list)?.findViewById<View>(R.id.card_layout)?.takeIf { it.isShown } })
        drawn(sheet()) // as a phone draws it: a drawn row's click waits for the next frame
        tap(text(sheet(), "Deposit checks"))
        main.onBackPressed()
        await("card added back") { savedCards().takeIf { it["deposits"] == "small" && it.size == 5 } }
        await("dashboard with it") { texts(root).takeIf { "Deposit checks" in it } }
    }

    /** A card is moved up by a finger on its drag handle; the new order is saved on the server. */
    @Test
    fun dashboardCardDraggedUp() {
        val main = signedInMain()
        val root = main.window.decorView
        organize(root)
        val handle = await("Messages' drag handle") { find(root) { it.id == R.id.drag_handle && it.isShown && "Messages" in texts(it.parent as View) } }
        val at = IntArray(2).also(handle::getLocationOnScreen)
        val (x, y) = at[0] + handle.width / 2f to at[1] + handle.height / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, -it * handle.height * 0.2f); shadowOf(Looper.getMainLooper()).idle() }
        touch(MotionEvent.ACTION_UP, -handle.height * 2f)
        main.onBackPressed()
        await("new order saved") { savedCards().keys.toList().takeIf { it.take(2) == listOf("messages", "transactions") } }
    }

    /** A card the bank offers only large (an institution's plugin card) is added from the Add card sheet and saved large. */
    @Test
    fun addedCardKeepsTheBanksSize() {
        jordan.getAsJsonObject("dashboard").getAsJsonArray("availableCards").add(JsonParser.parseString("""{"id": "credit-score",
            "title": "Credit score", "description": "See your credit score", "type": "pluginFramework", "availableSizes": {"small": false,
            "large": true}, "defaultSize": "large", "enabled": true, "initialHeight": 200, "icon": "", "institutionLinkId": "link-credit-score"}"""))
        val main = signedInMain()
        val root = main.window.decorView
        organize(root)
        tap(await("add card row") { root.findViewById<View>(R.id.organize_dashboard_list)?.findViewById<View>(R.id.card_layout)?.takeIf { it.isShown } })
        tap(text(sheet(), "Credit score"))
        main.onBackPressed()
        await("card saved large") { savedCards().takeIf { "credit-score" in it } }
        assertEquals("large", savedCards()["credit-score"])
    }

    /** A pending transaction stays on the dashboard after a refresh (the sync a pull starts) that brings a new one. */
    @Test
    fun pendingTransactionStaysAfterRefresh() {
        val root = signedInMain().window.decorView
        await("pending transaction") { find(root) { it is TextView && it.text == "Coffee Corner" && it.isShown } }
        server.collection(jordan.profileId, "transactions").add(JsonParser.parseString("""{"id": "tx-1005", "tags": [], "amount": "-12.50",
            "type": "POS", "accountId": "acct-checking", "displayName": "Book Nook", "date": "${Instant.now()}",
            "pendingStatus": "NoReconciliation", "userImageIds": []}"""))
        app.requireUserComponent().syncUtil.sync()
        await("new transaction after the refresh") { find(root) { it is TextView && it.text == "Book Nook" } }
        assertTrue("Coffee Corner" in texts(root))
    }

    /** A note saved on a transaction is stored on the server and shows in its details at once. */
    @Test
    fun transactionNoteShownInDetails() {
        val root = greenGrocerOpened()
        tap(await("notes row") { root.findViewById<View>(R.id.notes)?.takeIf { it.isShown } })
        val dialog = sheet()
        await("notes field") { dialog.findViewById<EditText>(R.id.notes_edit_text) }.setText("Picnic supplies")
        tap(dialog.findViewById(R.id.save))
        await("note on the server") { server.collection(jordan.profileId, "transactions").map { it.asJsonObject }
            .single { it.get("id").asString == "tx-1001" }.get("notes")?.takeIf { !it.isJsonNull && it.asString == "Picnic supplies" } }
        await("note in the details") { root.findViewById<TextView>(R.id.notes_subtext)?.takeIf { it.isShown && it.text == "Picnic supplies" } }
        assertEquals(app.getString(R.string.notes), root.findViewById<TextView>(R.id.notes_title).text.toString())
    }

    /** A statement downloaded from the account's documents opens through the app's FileProvider. */
    @Test
    fun statementOpens() {
        val main = signedInMain()
        val root = main.window.decorView
        tap(await("account") { find(root) { it is TextView && it.text == "Everyday Checking" && it.isShown } })
        tap(await("documents") { find(root) { it is TextView && it.text == "Documents" && it.isShown } })
        tap(await("disclosure") { root.findViewById<View>(R.id.accept_button)?.takeIf { it.isShown } })
        tap(dialogButton(R.id.positive_button))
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

    /** Scrolls the dashboard (its hero, then its cards) until [view], on one of the cards, is on screen. */
    private fun scrolledTo(root: View, view: View): View {
        root.findViewById<NestedScrollView>(R.id.scrollView).let { it.scrollTo(0, it.getChildAt(0).height) }
        val cards = root.findViewById<RecyclerView>(R.id.dashboardRecycler)
        val at = Rect().also { view.getDrawingRect(it); cards.offsetDescendantRectToMyCoords(view, it) }
        cards.scrollBy(0, at.top - cards.height / 3)
        return view
    }

    /** Opens the menu of the dashboard card whose menu button is [menuId]; returns the menu sheet. */
    private fun cardMenu(root: View, menuId: Int): View {
        tap(scrolledTo(root, await("card menu") { root.findViewById<View>(menuId)?.takeIf { it.isShown } }))
        return sheet()
    }

    /** Opens Organize dashboard from the messages card's menu. */
    private fun organize(root: View) = tap(cardMenu(root, R.id.messages_menu).findViewById<View>(R.id.organizeActionView).findViewById(R.id.container))

    /** Signs in and opens the Green Grocer transaction from the dashboard; returns the window's root view. */
    private fun greenGrocerOpened(): View {
        val root = signedInMain().window.decorView
        tap(scrolledTo(root, await("transaction on the dashboard") { find(root) { it is TextView && it.text == "Green Grocer" && it.isShown } }))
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

    /** The checking account's balance breakdown opens from its balance's info button and lists the hold, clear of its OK button, which closes it. */
    @Test
    fun balanceBreakdownShowsTheHold() {
        val root = signedInMain().window.decorView
        tap(await("account") { find(root) { it is TextView && it.text == "Everyday Checking" && it.isShown } })
        tap(await("balance info") { root.findViewById<View>(R.id.primary_info_button)?.takeIf { it.isShown } })
        val dialog = await("breakdown") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && app.getString(R.string.hold_balance) in texts(it.window!!.decorView) } }
        val ok = dialog.findViewById<View>(R.id.acknowledge_button)
        listOf("$2,450.75", "$60.00", "$2,390.75").forEach { assertFalse("OK drawn over $it", Rect.intersects(onScreen(ok), onScreen(text(dialog.window!!.decorView, it)))) }
        tap(ok)
        await("closed") { dialog.takeIf { !it.isShowing } }
    }

    /** The account's transactions are searched in the list toolbar's search field (its text readable there); the match opens. */
    @Test
    fun transactionFoundBySearch() {
        val main = signedInMain()
        val root = main.window.decorView
        tap(await("account") { find(root) { it is TextView && it.text == "Everyday Checking" && it.isShown } })
        tap(text(root, app.getString(R.string.transactions)))
        tap(await("search") { root.findViewById<View>(R.id.search)?.takeIf { it.isShown } })
        val field = await("search field") { root.findViewById<EditText>(R.id.toolbar_search_edit_text)?.takeIf { it.isShown } }
        tap(field)
        field.setText("Green")
        val behind = onScreen(field).let { drawnColour(root, it.right - 4, it.centerY()) }
        assertTrue("search text unreadable", androidx.core.graphics.ColorUtils.calculateContrast(field.currentTextColor, behind) >= 3.0)
        tap(await("match") { find(root) { it is TextView && it.text == "Green Grocer" && it.isShown } })
        await("its details") { root.findViewById<View>(R.id.notes)?.takeIf { it.isShown } }
    }

    /** A search row that showed a transaction's note, reused for one with neither note nor tags, reads out as a fresh row does. */
    @Test
    fun reusedSearchRowDropsTheNoteLabel() {
        val inflater = signedInMain().layoutInflater
        val account = testAccount("a")
        val plain = testTransaction("t1", 0L)
        fun read(vararg shown: Transaction) =
            TransactionListRowContentBinding.inflate(inflater).apply {
                shown.forEach { populateForSearch(DisplayTransaction(account, it), false) }
            }.status.createAccessibilityNodeInfo().text.toString()
        assertEquals(read(plain), read(plain.copy(notes = Some("Picnic supplies")), plain))
    }

    /** A receipt photo is taken with the camera and attached to a transaction: the stand-in holds it, Notes stays on screen below its tile, the add tile offers another and the tile opens the viewer. */
    @Test
    fun receiptPhotoAttachedThroughTheCamera() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val root = greenGrocerOpened()
        tap(await("images row") { root.findViewById<View>(R.id.images)?.takeIf { it.isShown } })
        val takeAPhoto = text(sheet(), app.getString(R.string.take_a_photo))
        assertTrue("option smaller than a finger", takeAPhoto.height >= 48 * app.resources.displayMetrics.density)
        tap(takeAPhoto)
        tap(await("shutter") { root.findViewById<View>(R.id.shutter)?.takeIf { it.isShown } })
        val attach = await("attach") { root.findViewById<View>(R.id.attach)?.takeIf { it.isShown && it.width > 0 } } // laid out where it shows
        val contrast = onScreen(attach).let { androidx.core.graphics.ColorUtils.calculateContrast(drawnColour(root, it.centerX(), it.centerY()), drawnColour(root, it.left + 2, it.centerY())) }
        assertTrue("attach not told apart from the camera", contrast >= 3.0)
        tap(attach)
        await("photo on the server") { server.collection(jordan.profileId, "transactions").map { it.asJsonObject }
            .single { it.get("id").asString == "tx-1001" }.getAsJsonArray("userImageIds").takeIf { it.size() == 1 } }
        val tiles = await("photo tile") { root.findViewById<View>(R.id.transaction_images)?.findViewById<ViewGroup>(R.id.dynamic_grid_recycler)?.takeIf { it.childCount == 2 && it.findViewById<android.widget.ImageView>(R.id.image).drawable != null } }
        assertTrue("Tags pushed off the screen", onScreen(root.findViewById(R.id.tags)).bottom <= root.height)
        tap(tiles.getChildAt(1))
        pressBack(await("image sources again") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing && app.getString(R.string.take_a_photo) in texts(it.window!!.decorView) } })
        val photo = tiles.findViewById<View>(R.id.image) // tapped again until it opens: the tiles drop a tap within half a second (wall clock) of the last
        tap(await("viewer") { root.findViewById<View>(R.id.bottom_sheet_peeked)?.takeIf { it.isShown } ?: null.also { if (photo.isShown) tap(photo) } })
        await("its list") { root.findViewById<View>(R.id.bottom_sheet_content)?.takeIf { it.isShown } }
        assertEquals(android.graphics.PixelFormat.OPAQUE, root.findViewById<View>(R.id.bottom_sheet_layout).background?.opacity) // drawn over the photo
    }

    /** Accounts at another institution are linked: Valley Credit Union picked on the Add account search, jordan's login there typed on its form and signed in; the stand-in holds its account. */
    @Test
    fun anotherInstitutionLinked() {
        val main = signedInMain()
        valleySignIn(main, "jordan.cu", "Valley-Pass-7")
        linked(main.window.decorView, "acct-cu-share")
    }

    /** Valley Credit Union logins that ask more: one's security question answered (wrong first, so asked again), another's login option chosen; each links its account. Next before a pick leaves the options page there. */
    @Test
    fun anotherInstitutionLinkedThroughItsQuestionsAndALoginOption() {
        val main = signedInMain()
        val root = main.window.decorView
        valleySignIn(main, "jordan.joint", "Valley-Joint-5")
        val questions = await("questions") { root.findViewById<View>(R.id.security_questions)?.takeIf { it.isShown && it.width > 0 } } // laid out
        assertEquals("questions narrower than the page", root.width, questions.width)
        for (answer in listOf("Portland", "Riverbend")) {
            val field = await("answer field") { questions.findViewById<EditText>(R.id.answer)?.takeIf { it.isShown && it.isEnabled && it.text.isEmpty() } }
            tap(field)
            field.setText(answer)
            tap(questions.findViewById<View>(R.id.submit_answers).findViewById(R.id.action_button))
        }
        tap(linked(root, "acct-cu-joint").findViewById(R.id.success_primary_button))
        valleySignIn(main, "jordan.club", "Valley-Club-9")
        val options = await("login options") { root.findViewById<View>(R.id.sign_in_options)?.takeIf { it.isShown } }
        val next = options.findViewById<View>(R.id.submit_option).findViewById<View>(R.id.action_button)
        tap(next) // before a pick: the page stays
        assertTrue("options page left by Next before a pick", options.isShown)
        tap(text(options, "j***n@example.com"))
        tap(next)
        linked(root, "acct-cu-club")
    }

    /** Opens Add account, picks Valley Credit Union and signs in there with [username] and [password]. */
    private fun valleySignIn(main: MainActivity, username: String, password: String) {
        val root = main.window.decorView
        main.showAddConnection()
        tap(text(root, app.getString(R.string.connect_an_institution)))
        val valley = text(root, "Valley Credit Union")
        val search = root.findViewById<EditText>(R.id.institution_search_box)
        assertEquals("search field's hint before typing", app.getString(R.string.add_account_institution_search_hint) to "", search.hint?.toString() to search.text.toString())
        assertFalse("error banner shown before any error", root.findViewById<View>(R.id.search_error_banner).isShown)
        tap(valley)
        val form = await("credentials") { root.findViewById<View>(R.id.sign_in_credentials)?.takeIf { it.isShown } }
        form.findViewById<EditText>(R.id.username).setText(username)
        form.findViewById<EditText>(R.id.password).setText(password)
        tap(form.findViewById<View>(R.id.login_view).findViewById(R.id.action_button))
    }

    /** Awaits account [id] linked on the stand-in and the Connected page; returns that page. */
    private fun linked(root: View, id: String): View {
        await("linked on the stand-in") { server.collection(jordan.profileId, "accounts").firstOrNull { it.asJsonObject.get("id").asString == id } }
        return await("connected") { root.findViewById<View>(R.id.success)?.takeIf { it.isShown } }
    }

    private fun onScreen(view: View): Rect = IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The colour [root]'s window shows at [x], [y] once its animations have run (the toolbar fades to each screen's colour). */
    private fun drawnColour(root: View, x: Int, y: Int): Int = drawn(root).getPixel(x, y)

    private fun pressBack(dialog: Dialog) {
        dialog.onBackPressed()
        await("closed") { dialog.takeIf { !it.isShowing } }
    }
}
