package com.welnemex.grip

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import com.welnemex.testing.shownWhole
import com.welnemex.testing.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Zelle and secure conversations from MainActivity against the stand-in server, as jordan signed in through the
 * app's screens: Zelle is opened from the drawer, enrolled in and used; a conversation is started from the inbox.
 * What a user touches is tapped as a finger does (tap), lists scrolled to the row first.
 */
@RunWith(RobolectricTestRunner::class)
class ZelleAndConversationsJobsTest : SignedInAppTest() {

    /** A form the agent sends in chat (the agent no longer typing) opens: the web view loads the stand-in's page of that form, not yet started; sent, the conversation (under its agent's name again) shows its submission. */
    @Test
    fun authenticatedFormSentInChatOpens() {
        val main = signedInMain()
        startConversation(main, "Could you send me the direct deposit form?")
        tap(stillMessage(main, R.id.element_content) { "Direct deposit form" in texts(it) }
            .also { assertEquals(null, (visible(main, R.id.typing_text) as TextView?)?.text?.toString()) }) // the agent's reply and form in: no longer typing
        val page = await("form page") { views(main.window.decorView).firstOrNull { it is android.webkit.WebView && it.isShown } }
            .let { org.robolectric.Shadows.shadowOf(it as android.webkit.WebView).lastLoadedUrl }
        val load = { request: okhttp3.Request.Builder -> okhttp3.OkHttpClient().newCall(request.url(page).build()).execute().use { assertEquals(200, it.code); it.body!!.string() } }
        val html = load(okhttp3.Request.Builder())
        assertTrue(html, "<h1>Direct deposit form</h1>" in html && "Employer" in html)
        // The web view's part (Robolectric's can't type): the page's form filled in and posted as a browser posts it.
        load(okhttp3.Request.Builder().post(okhttp3.FormBody.Builder().add("Employer", "Riverbend Mills").add("Amount or percent of pay", "100%").build()))
        main.onBackPressedDispatcher.onBackPressed() // back to the conversation
        lastMessage(main, R.id.element_content) { it.findViewById<View>(R.id.open) == null && (it.findViewById<View>(R.id.form_name) as? TextView)?.text?.toString() == "Direct deposit form" }
        assertEquals("Dana", main.toolbar.title.toString()) // the conversation's title again, not the form page's
        await("form no longer not started") { texts(visible(main, R.id.messages)!!).takeIf { app.getString(R.string.submitted) in it && app.getString(R.string.not_started) !in it } }
    }

    /** Two files the form page hands over, the second before the first has finished downloading: each opens in a viewer as its download completes, and no download receiver is left behind. */
    @Test
    fun twoDownloadsFromTheFormPageEachOpenWhenDone() {
        val main = signedInMain()
        startConversation(main, "Could you send me the direct deposit form?")
        tap(stillMessage(main, R.id.element_content) { "Direct deposit form" in texts(it) })
        val web = org.robolectric.Shadows.shadowOf(await("form page") { views(main.window.decorView).firstOrNull { it is android.webkit.WebView && it.isShown } } as android.webkit.WebView)
        // The web view's part (Robolectric's follows no link): each file link handed to the download listener as the web view hands it.
        listOf("statement.pdf", "receipt.pdf").forEach { web.downloadListener.onDownloadStart("${web.lastLoadedUrl}/$it", "Mozilla/5.0", "attachment; filename=$it", "application/pdf", 1024) }
        val downloads = org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        val ids = (0L..63L).filter { downloads.getRequest(it) != null }
        assertEquals(2, ids.size)
        // The system tells of each download's end, one after the other: its file opens in a viewer.
        ids.zip(listOf("statement.pdf", "receipt.pdf")).forEach { (id, name) ->
            app.sendBroadcast(android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
            val viewer = await("$name opened") { org.robolectric.Shadows.shadowOf(main).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW } }
            assertEquals(name, viewer.data!!.lastPathSegment)
        }
        assertEquals(0, org.robolectric.Shadows.shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
    }

    /** Enrollment from the drawer: the terms are accepted, the email is registered to checking with the code the stand-in sent. */
    @Test
    fun zelleEnrollmentAcceptsTheTermsAndRegistersTheEmail() {
        val main = signedInMain()
        enroll(main)
        await("confirmation") { (visible(main, R.id.tokenText) as? TextView)?.takeIf { it.text.isNotEmpty() } }.also { assertEquals("jordan@mail.example", it.text.toString()) }
        assertTrue(jordan.has("zelleDisclosureAcceptance"))
        val token = server.collection(jordan.profileId, "zelleTokens").single().asJsonObject
        assertEquals(listOf("jordan@mail.example", "Verified", "acct-checking"),
            listOf(token.getAsJsonObject("token").get("value").asString, token.get("status").asString, token.get("accountId").asString))
    }

    /** After enrolling, money is sent to a recipient added by hand; the stand-in holds the payment. */
    @Test
    fun zelleMoneySentToARecipientAddedByHand() {
        val main = enrolledAndStarting(R.id.sendFlowButton)
        addRecipientAndEnter25(main)
        tap(shown(main, R.id.bottomButton))
        tap(dialogButton(R.id.positive_button)) // "keep your money safe": send
        val payment = await("payment sent") {
            server.collection(jordan.profileId, "zellePayments").map { it.asJsonObject }.firstOrNull { it.get("party").asString == "Sender" }
        }.getAsJsonObject("payment")
        assertEquals("sam.rivera@mail.example", payment.getAsJsonObject("recipient").getAsJsonObject("token").get("value").asString)
        assertEquals(25.0, payment.get("amount").asDouble, 0.0)
        val confirmation = app.getString(R.string.zelle_confirmation_colon_arg, payment.get("confirmationId").asString)
        await("confirmation") { screens(main).takeIf { confirmation in it } }
    }

    /** After enrolling, money is requested from a recipient added by hand; the stand-in holds the request. */
    @Test
    fun zelleMoneyRequestedFromARecipientAddedByHand() {
        val main = enrolledAndStarting(R.id.requestFlowButton)
        addRecipientAndEnter25(main)
        tap(shown(main, R.id.bottomButton))
        val request = await("request sent") {
            server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.firstOrNull { it.get("party").asString == "Requestor" }
        }.getAsJsonObject("request")
        assertEquals("sam.rivera@mail.example", request.getAsJsonObject("responder").getAsJsonObject("token").get("value").asString)
        assertEquals(25.0, request.get("amount").asDouble, 0.0)
        val confirmation = app.getString(R.string.zelle_confirmation_colon_arg, request.get("confirmationId").asString)
        await("confirmation") { screens(main).takeIf { confirmation in it } }.also { assertTrue(it, "Requested $25.00" in it) } // as the activity shows amounts
    }

    /** A request's note of exactly 140 bytes with a "%" in it is refused as special characters: the request is sent without it. */
    @Test
    fun zelleRequestNoteOfTheFullLengthWithAPercentSignIsRefused() {
        val main = enrolledAndStarting(R.id.requestFlowButton)
        addRecipientAndEnter25(main)
        val note = "Dinner on Friday: my share is 50% of the bill, so here is the request for my half. Thanks again for booking the table for all of us. See you"
        assertEquals(140, note.toByteArray().size)
        type(main, R.id.noteInputText, note)
        assertEquals(app.getString(R.string.zelle_memo_special_character), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tap(shown(main, R.id.bottomButton))
        val request = await("request sent") {
            server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.firstOrNull { it.get("party").asString == "Requestor" }
        }.getAsJsonObject("request")
        assertTrue("$request", request.get("note")?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())
    }

    /** With two requests and no payment waiting for jordan's email, enrolling offers the email with a message naming it and its kind. */
    @Test
    fun zelleEnrollmentOffersTheEmailTwoRequestsWaitFor() {
        server.collection(jordan.profileId, "zellePayments").remove(0) // the seeded payment to the email
        val requests = server.collection(jordan.profileId, "zelleRequests")
        requests.add(requests[0].deepCopy().asJsonObject.apply { addProperty("id", "zr-seed-2"); getAsJsonObject("request").addProperty("confirmationId", "zr-seed-2") })
        val main = signedInMain()
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.zelle))
        tap(await("welcome") { visible(main, R.id.callToAction) })
        tap(await("terms") { visible(main, R.id.bottomButton) })
        val offer = await("offer") { screens(main).takeIf { app.getString(R.string.zelle_token_suggestion_yes_enroll_this_email) in it } }
        assertTrue(offer, "You have pending requests for jordan@mail.example. Enroll this email address to receive them." in offer)
    }

    /** Jordan's phone is enrolled at another bank: declining to move it returns to the token choice, and Back from there leaves enrollment instead of returning to the declined code. */
    @Test
    fun zelleEnrollmentDecliningToMoveThePhoneReturnsToTheTokenChoice() {
        val main = signedInMain()
        enroll(main, "(555) 555-0199", "Phone:5555550199")
        tap(main, app.getString(R.string.zelle_token_takeover_no_thanks))
        await("token choice again") { shownScreen(main) as? com.welnemex.zelle.ui.tokenregistration.tokenselection.TokenSelectionStep }
        main.onBackPressedDispatcher.onBackPressed()
        await("enrollment left") { (shownScreen(main) as? com.welnemex.android.dashboard.view.DashboardFragment)?.takeIf { it.isResumed } }
    }

    /** A conversation started from the dashboard's Message action: the message sent reaches the stand-in and its agent's reply shows. */
    @Test
    fun conversationStartedGetsTheAgentsReply() {
        val main = signedInMain()
        startConversation(main, "Is my card on its way?")
        assertTrue(server.collection(jordan.profileId, "conversations").toString().contains("Is my card on its way?"))
    }

    /** Right after sign-in an alert tapped in the inbox is marked read on the server; deleted, its details close once, back to the inbox; so do a message's. */
    @Test
    fun alertReadReachesTheServerAndDeletedAlertsDetailsCloseToTheInbox() {
        val main = signedInMain()
        val alert = { server.collection(jordan.profileId, "alerts").singleOrNull()?.asJsonObject }
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.messages))
        tap(listRow(main, R.id.recycler_view, "Low balance"))
        await("marked read on the server") { alert()?.takeIf { it.get("read").asBoolean } }
        deleteBackToTheInbox(main) { alert() == null }
        tap(listRow(main, R.id.recycler_view, "Welcome to mobile banking"))
        deleteBackToTheInbox(main) { server.collection(jordan.profileId, "messages").size() == 0 }
    }

    /** Deletes the alert or message whose details show; once [deleted] on the server, its details close once, back to the inbox. */
    private fun deleteBackToTheInbox(main: MainActivity, deleted: () -> Boolean) {
        tap(shown(main, R.id.delete))
        tap(dialogButton(R.id.positive_button))
        await("deleted on the server") { deleted().takeIf { it } }
        await("back in the inbox") { shownScreen(main) as? com.welnemex.android.message.view.MessageListFragment }
        repeat(20) { // the local row is removed after the server's answer: the inbox stays
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
            assertTrue("${shownScreen(main)}", shownScreen(main) is com.welnemex.android.message.view.MessageListFragment)
        }
    }

    /** The fragment the main screen's navigation shows. */
    private fun shownScreen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment_frame)!!.childFragmentManager.primaryNavigationFragment

    /** A payment sent to someone not yet on Zelle waits; the activity lists it as pending and it is cancelled from its details. */
    @Test
    fun zellePendingPaymentIsListedInTheActivityAndCancelled() {
        val main = enrolledAndStarting(R.id.sendFlowButton)
        addRecipientAndEnter25(main, "Alex", "Kim", "alex.kim@mail.example")
        tap(shown(main, R.id.bottomButton))
        tap(dialogButton(R.id.positive_button))
        val sent = { server.collection(jordan.profileId, "zellePayments").map { it.asJsonObject.getAsJsonObject("payment") }
            .firstOrNull { it.getAsJsonObject("recipient").getAsJsonObject("token").get("value").asString == "alex.kim@mail.example" } }
        val id = await("payment pending") { sent()?.takeIf { it.get("paymentStatus").asString == "Pending" } }.get("confirmationId").asString
        await("confirmation") { screens(main).takeIf { app.getString(R.string.zelle_confirmation_colon_arg, id) in it } }
        tap(shown(main, R.id.bottomButton)) // done
        openActivity(main)
        tap(main, app.getString(R.string.zelle_payments))
        tap(activityRow(main, "Alex Kim").also { assertTrue(texts(it), "$25.00" in texts(it)) }) // formatted as the seeded rows
        tap(shown(main, R.id.firstActionButton)) // cancel payment
        tap(dialogButton(R.id.positive_button))
        await("payment cancelled") { sent()?.takeIf { it.get("paymentStatus").asString == "Canceled" } }
        await("details show it cancelled") { (visible(main, R.id.statusText) as? TextView)?.takeIf { it.text.toString() == app.getString(R.string.zelle_canceled) } }
    }

    /** The activity's requests list the one sent (to Alex, a saved recipient found by name) and the one received (seeded from Sam); the received one is declined. */
    @Test
    fun zelleRequestsAreListedInTheActivityAndAReceivedOneDeclined() {
        server.collection(jordan.profileId, "zelleContacts").add(com.google.gson.JsonParser.parseString(
            """{"token":{"type":"Email","value":"alex.kim@mail.example"},"firstName":"Alex","lastName":"Kim","hasMadePayment":false}"""))
        val main = enrolledAndStarting(R.id.requestFlowButton)
        type(main, R.id.search_term, "Alex") // a saved recipient, found by name
        tap(await("Alex Kim found") { visible(main, R.id.list)?.let { textIn(it, "Alex Kim") } }) // its name, as a finger touches it
        enter25(main)
        tap(shown(main, R.id.bottomButton))
        val id = await("request sent") { server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.firstOrNull { it.get("party").asString == "Requestor" } }.get("id").asString
        await("confirmation") { screens(main).takeIf { app.getString(R.string.zelle_confirmation_colon_arg, id) in it } }
        tap(shown(main, R.id.bottomButton)) // done
        openActivity(main)
        tap(main, app.getString(R.string.zelle_requests))
        activityRow(main, "Alex Kim")
        tap(activityRow(main, "Sam Rivera"))
        tap(shown(main, R.id.secondActionButton)) // decline
        tap(dialogButton(R.id.positive_button))
        val received = server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.single { it.get("party").asString == "Responder" }
        await("declined on the server") { received.getAsJsonObject("request").takeIf { it.get("requestStatus").asString == "Rejected" } }
        await("details show it declined") { (visible(main, R.id.statusText) as? TextView)?.takeIf { it.text.toString() == app.getString(R.string.zelle_declined) } }
    }

    /** From the activity's settings: the email's account is changed to savings, a second email is added with its code and deleted. */
    @Test
    fun zelleTokensAndTheirAccountAreChanged() {
        val main = signedInMain()
        enroll(main)
        tap(shown(main, R.id.activityButton))
        tap(shown(main, R.id.settings))
        tap(shown(main, R.id.managePaymentsProfilesButton))
        tap(listRow(main, R.id.list, "Everyday Checking (x4821)"))
        tap(listRow(main, R.id.itemSelectionContent, "Rainy Day Savings (x7730)"))
        val tokens = { server.collection(jordan.profileId, "zelleTokens").map { it.asJsonObject } }
        await("account changed on the server") { tokens().single().takeIf { it.get("accountId").asString == "acct-savings" } }
        listRow(main, R.id.list, "Rainy Day Savings (x7730)")
        tap(listRow(main, R.id.list, app.getString(R.string.zelle_add_another_email_or_mobile)))
        tap(main, app.getString(R.string.zelle_add_another_email_or_mobile)) // not the profile's phone offered first
        type(main, R.id.inputText, "jordan.lee@mail.example")
        tap(shown(main, R.id.sendButton))
        tap(main, "Everyday Checking (x4821)")
        tap(await("account chosen") { visible(main, R.id.bottomButton) })
        val code = await("code sent") { server.sentCodes["zelle:${jordan.profileId}:Email:jordan.lee@mail.example"] }
        type(main, R.id.inputText, code)
        tap(shown(main, R.id.verifyButton))
        await("second email verified") { tokens().firstOrNull { it.getAsJsonObject("token").get("value").asString == "jordan.lee@mail.example" && it.get("status").asString == "Verified" } }
        tap(shown(main, R.id.bottomButton)) // done: the send and request actions show
        shown(main, R.id.sendFlowButton)
        ShadowDialog.getLatestDialog().onBackPressed()
        await("actions closed") { visible(main, R.id.sendFlowButton) == null }
        main.onBackPressedDispatcher.onBackPressed() // back to the payment profiles
        tap(listRow(main, R.id.list, "jordan.lee@mail.example")) // a token tapped asks to delete it
        tap(dialogButton(R.id.positive_button)) // delete
        await("second email deleted on the server") { tokens().singleOrNull()?.takeIf { it.getAsJsonObject("token").get("value").asString == "jordan@mail.example" } }
    }

    /** Right after sign-in, the running balance turned off in the bank's account settings (stored as UPDATED) reaches the stand-in's preferences; Save, below the accounts' list, closes the screen. */
    @Test
    fun runningBalanceToggleReachesTheServer() {
        val main = signedInMain()
        main.showSettings()
        tap(listRow(main, R.id.settings_list, "Riverbend Community Bank"))
        listRow(main, R.id.account_settings_list, app.getString(R.string.show_running_balance)) // its first row: the list may open scrolled past it
        val switch = await("running balance switch") { visible(main, R.id.show_running_balance_switch) as? android.widget.CompoundButton }
        assertTrue(switch.isChecked)
        tap(switch)
        await("preference on the server") { jordan.getAsJsonObject("preferences").takeIf { !it.get("runningBalanceEnabled").asBoolean } }
        tap(shown(main, R.id.save)) // below the accounts' list, on screen
        await("back on the settings list") { visible(main, R.id.settings_list)?.takeIf { visible(main, R.id.account_settings_list) == null } }
    }

    /** The request received from Sam is paid from the activity: accepted, sent from checking after the password step-up. */
    @Test
    fun zelleReceivedRequestIsPaid() {
        val main = signedInMain()
        enroll(main)
        tap(shown(main, R.id.activityButton))
        tap(main, app.getString(R.string.zelle_requests))
        tap(activityRow(main, "Sam Rivera"))
        tap(shown(main, R.id.firstActionButton)) // accept
        tap(shown(main, R.id.bottomButton)) // send $45.00
        tap(dialogButton(R.id.positive_button)) // "keep your money safe": send
        type(main, R.id.password, "Sunny-Day-42") // the step-up before paying
        tap(shown(main, R.id.submit))
        await("back on the review") { visible(main, R.id.password) == null }
        tap(shown(main, R.id.bottomButton)) // send again, now authorized
        tap(dialogButton(R.id.positive_button))
        val received = server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.single { it.get("party").asString == "Responder" }
        await("paid on the server") { received.getAsJsonObject("request").takeIf { it.get("requestStatus").asString == "Success" } }
        val payment = server.collection(jordan.profileId, "zellePayments").map { it.asJsonObject.getAsJsonObject("payment") }
            .single { it.get("requestConfirmationId")?.takeIf { id -> !id.isJsonNull }?.asString == "zr-seed-1" }
        await("confirmation") { screens(main).takeIf { app.getString(R.string.zelle_confirmation_colon_arg, payment.get("confirmationId").asString) in it } }
    }

    /** Paying Sam's request from savings shows the Reg D notice; the phone turned (the screen recreated), its Continue goes on to the payment's confirmation. */
    @Test
    fun zelleRegDNoticeContinuesAfterTheScreenIsRecreated() {
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, signIn()).setup()
        val main = activity.get()
        enroll(main)
        tap(shown(main, R.id.activityButton))
        tap(main, app.getString(R.string.zelle_requests))
        tap(activityRow(main, "Sam Rivera"))
        tap(shown(main, R.id.firstActionButton)) // accept
        tap(shown(main, R.id.fundingAccount))
        tap(listRow(main, R.id.itemSelectionContent, "Rainy Day Savings (x7730)"))
        await("savings chosen") { (visible(main, R.id.fundingAccount) as? TextView)?.takeIf { "Rainy Day Savings" in it.text } }
        tap(shown(main, R.id.bottomButton)) // send $45.00 from savings: the Reg D notice
        shown(main, R.id.regDNoticeContinue)
        val turned = activity.configurationChange(android.content.res.Configuration(main.resources.configuration).apply {
            orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE
            screenWidthDp = 740
            screenHeightDp = 360
        }).get()
        assertTrue("the screen was recreated", turned !== main)
        tap(shown(turned, R.id.regDNoticeContinue))
        try { await("the payment's confirmation after the Reg D notice") { visible(turned, R.id.positive_button)?.takeIf { visible(turned, R.id.regDNoticeContinue) == null } } }
        catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(turned)) }
    }

    /** On the recipients step: adds a recipient (Sam Rivera) by hand (after the step-up password) and enters $25 on the keypad. */
    private fun addRecipientAndEnter25(main: MainActivity, first: String = "Sam", last: String = "Rivera", token: String = "sam.rivera@mail.example") {
        await("recipients") { visible(main, R.id.list) }
        tap(shown(main, R.id.zelle_add_recipient))
        type(main, R.id.password, "Sunny-Day-42") // the step-up before adding a recipient
        tap(shown(main, R.id.submit))
        // The form's first state (the recipient picked on the list, an empty one here) comes from a background read and
        // replaces what was typed before it: the fields are typed again until they have kept the text for a few looper runs.
        var kept = 0
        tap(await("recipient typed") {
            val retyped = mapOf(R.id.addRecipientFirstNameInput to first, R.id.addRecipientLastNameInput to last, R.id.addRecipientTokenInput to token)
                .count { (id, text) -> (visible(main, id) as? EditText)?.takeIf { it.text.toString() != text }?.also { it.setText(text) } != null }
            kept = if (retyped == 0) kept + 1 else 0
            visible(main, R.id.addRecipientButton)?.takeIf { kept >= 5 }
        })
        enter25(main)
    }

    /** On the amount step: enters $25 on the keypad and goes on. */
    private fun enter25(main: MainActivity) {
        await("amount screen") { (visible(main, R.id.enterAmountFundingAccount) as? TextView)?.takeIf { it.text.isNotEmpty() } }
        tap(shown(main, R.id.enterAmountTwo))
        tap(shown(main, R.id.enterAmountFive))
        await("amount typed") { (visible(main, R.id.enterAmountInput) as? TextView)?.takeIf { "25" in it.text } }
        tap(shown(main, R.id.enterAmountBottomButton))
    }

    /** Signs in, enrolls and starts [action] (send or request) from the enrolled screen's Zelle sheet. */
    private fun enrolledAndStarting(action: Int): MainActivity = signedInMain().also { main ->
        enroll(main)
        await("enrolled") { visible(main, R.id.activityButton) } // the pending activity is in: its button is the one that stays
        tap(main, app.getString(R.string.zelle_send_or_request_money)) // the enrolled screen's button
        tap(shown(main, action))
    }

    /** Opens Zelle from the drawer and enrolls jordan's email on checking, as a new user does. */
    private fun enroll(main: MainActivity, token: String = "jordan@mail.example", sentTo: String = "Email:$token") {
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.zelle))
        tap(await("welcome") { visible(main, R.id.callToAction) })
        tap(await("terms") { visible(main, R.id.bottomButton) })
        tap(main, token)
        tap(await("token chosen") { visible(main, R.id.bottomButton) })
        tap(main, "Everyday Checking (x4821)")
        tap(await("account chosen") { visible(main, R.id.bottomButton) })
        val code = await("code sent") { server.sentCodes["zelle:${jordan.profileId}:$sentTo"] }
        await("code field") { visible(main, R.id.inputText) as? EditText }.setText(code)
        tap(await("verify") { visible(main, R.id.verifyButton) })
    }

    /** Opens the Zelle activity from the drawer's Zelle item and lays its list out. */
    private fun openActivity(main: MainActivity) {
        // The finished flow closes first: until the dashboard is back, Zelle is the drawer's highlighted item, which does nothing when tapped.
        await("back on the dashboard") { (shownScreen(main) as? com.welnemex.android.dashboard.view.DashboardFragment)?.takeIf { it.isResumed } }
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.zelle))
        tap(shown(main, R.id.activityFlowButton))
    }

    /** The activity list's row showing [text]. */
    private fun activityRow(main: MainActivity, text: String): View = listRow(main, R.id.activityList, text)

    /** The row showing [text] of the list [id] (in the dialog on top, if any), scrolled to. */
    private fun listRow(main: MainActivity, id: Int, text: String): View = try { await("row $text") {
        roots(main).asReversed().flatMap(::views).firstOrNull { it.id == id && it.isShown }?.let { textIn(it, text) }?.let(::clickable)
    } } catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(main)) }

    /**
     * The shown text view of [list] reading [text], the list (a RecyclerView) scrolled to each row in turn as a user scrolls.
     * Its item animations are ended first, as a device's frames run them: a scroll laid out together with a rebind keeps the
     * row scrolled off as a child, beside the list, until its move ends.
     */
    private fun textIn(list: View, text: String): TextView? = (0 until ((list as? RecyclerView)?.adapter?.itemCount ?: 1)).firstNotNullOfOrNull { position ->
        (list as? RecyclerView)?.scrollToPosition(position)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        (list as? RecyclerView)?.itemAnimator?.endAnimations()
        views(list).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?.takeUnless { (list as? RecyclerView)?.run { hasPendingAdapterUpdates() || isLayoutRequested } == true } as TextView? // a list still updating moves its rows
    }

    /** Lays [list] out at a phone's size (a list the screen gives no height shows no rows). */
    private fun layOut(list: View): View = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 4000)
    }

    private fun clickable(view: View): View = clickableOrNull(view)!!

    private fun clickableOrNull(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    private fun type(main: MainActivity, id: Int, text: String) = shown(main, id).let { it as EditText }.setText(text)

    /** The enabled view [id] once it shows (the screens' texts on a time-out). */
    private fun shown(main: MainActivity, id: Int): View = try { await(main.resources.getResourceEntryName(id)) { visible(main, id) } }
        catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(main)) }

    /** Taps the view showing [text] (the first clickable view around it). */
    private fun tap(main: MainActivity, text: String) = try { await(text) {
        roots(main).asReversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { it is TextView && it.isShown && it.text.toString() == text && clickableOrNull(it) != null } }
    }.let { tap(clickable(it)) } } catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(main)) }

    /** Taps [view] as a finger does once its window has settled: view animations (fragment transitions) and list item animations, which a device's frames run to their last frame, are run to it and ended first. */
    private fun tap(view: View) {
        views(view.rootView).toList().forEach { v -> v.animation?.run { Transformation().let { t -> getTransformation(SystemClock.uptimeMillis(), t); getTransformation(startTime + startOffset + duration, t) }; v.clearAnimation() }; (v as? RecyclerView)?.itemAnimator?.endAnimations() }
        com.welnemex.testing.tap(view)
    }

    /** Views of the activity's window and of the dialogs showing. */
    private fun roots(main: MainActivity): List<View> =
        listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun visible(main: MainActivity, id: Int): View? =
        roots(main).asReversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { it.id == id && it.isShown && it.isEnabled } }

    private fun screens(main: MainActivity) = roots(main).joinToString("\n----\n") { texts(it) }

    /** Starts a conversation from the dashboard's Message action with [text] and waits for the agent's reply. */
    private fun startConversation(main: MainActivity, text: String) {
        tap(main, app.getString(R.string.message))
        await("conversation's opening") { visible(main, R.id.agents_empty_state) }
        await("message field") { visible(main, R.id.input) as? EditText }.setText(text)
        tap(await("send") { visible(main, R.id.send) })
        await("agent's reply") { screens(main).takeIf { "Thanks, we received: $text" in it } }
    }

    /** The view [id] of the conversation's last message once it shows and [matches] (the list scrolled to its end, as new messages scroll it). */
    private fun lastMessage(main: MainActivity, id: Int, matches: (View) -> Boolean): View = await(main.resources.getResourceEntryName(id)) {
        val list = visible(main, R.id.messages) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        views(list).lastOrNull { it.id == id && it.isShown && matches(it) }
    }

    /** [lastMessage] once it stands still: the list neither scrolls nor animates and the row kept its place (a tap on a scrolling list only stops it). */
    private fun stillMessage(main: MainActivity, id: Int, matches: (View) -> Boolean): View {
        var at: List<Any>? = null
        return await("${main.resources.getResourceEntryName(id)} standing still") {
            val list = visible(main, R.id.messages) as RecyclerView
            val view = lastMessage(main, id, matches)
            val now = listOf(view, list.adapter!!.itemCount, IntArray(2).also(view::getLocationOnScreen).toList())
            view.takeIf { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && !list.isAnimating && now == at }.also { at = now }
        }
    }

    /** Presses Back on the sheet [dialog]: it takes the key and starts its exit, a circular reveal that runs on the render thread (none here), whose end closes it. */
    private fun pressBack(dialog: android.app.Dialog) {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { assertTrue(dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK))) }
        dialog.dismiss()
    }

    /** The tappable overlay of the list row showing [text] (the row's #clickable_view). */
    private fun row(text: View): View = generateSequence(text) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.clickable_view) }

    /** Shares the item whose row shows [text], picked from the bottom bar's [button] list (the picked row handed to [seen]), with [question] typed beside it. */
    private fun share(main: MainActivity, button: String, text: String, question: String, seen: (View) -> Unit = {}) {
        tap(shown(main, R.id.show_attachments))
        tap(barButton(main, button))
        val list = await(button) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { views(it.window!!.decorView).firstOrNull { v -> v.id == R.id.content && v.isShown } } }
        pick(list, text)
        seen(row(textIn(list, text)!!).parent as View)
        pressBack(ShadowDialog.getShownDialogs().last { it.isShowing })
        await("chip") { visible(main, R.id.chips_container) }
        type(main, R.id.input, question)
        tap(shown(main, R.id.send))
    }

    /** Taps the row of the sheet's [list] showing [text] and waits for its check: the pick is kept once the row shows it (Back before that drops it). */
    private fun pick(list: View, text: String) {
        tap(await(text) { textIn(list, text) }.let(::row))
        await("$text checked") { textIn(list, text)?.let { t -> generateSequence(t as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.checked_icon) } as android.widget.Checkable }?.takeIf { it.isChecked } }
    }

    /** The conversation's bottom bar button labelled [label], swiped to (the bar scrolls sideways). */
    private fun barButton(main: MainActivity, label: String): View = clickable(await(label) { textIn(shown(main, R.id.bottom_bar), label) })

    /** The device's photo library (MediaStore's "media" provider) holding one photo, receipt.png in the app's cache. */
    private class DevicePhotos : android.content.ContentProvider() {
        private val file get() = java.io.File(context!!.cacheDir, "receipt.png")
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(projection).apply {
                addRow(projection!!.map { when (it) { "_id" -> 1; "_data" -> file.path; "_display_name" -> file.name; "_size" -> file.length(); else -> null } })
            }
        override fun getType(uri: android.net.Uri) = "image/png"
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The conversation's details open from its Info action (the agent who joined is listed); archived, the stand-in holds it archived. */
    @Test
    fun conversationDetailsOpenAndItIsArchived() {
        val main = signedInMain()
        startConversation(main, "Please close my old account")
        tap(main, "Info")
        val participating = app.resources.getQuantityString(R.plurals.agents_participating, 1, 1)
        val sheet = await("details") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && participating in texts(it.window!!.decorView) } }
        await("agent listed") { views(sheet.window!!.decorView).first { it.id == R.id.content }.takeIf { "Dana" in texts(layOut(it)) } }
        pressBack(sheet)
        tap(main, "Archive")
        tap(dialogButton(android.R.id.button1))
        await("archived on the stand-in") { server.collection(jordan.profileId, "conversations").single().asJsonObject.get("archived")?.takeIf { it.asBoolean } }
        await("conversation closed") { main.takeIf { visible(it, R.id.input) == null } }
    }

    /**
     * Items picked from the conversation's bottom bar are sent in turn (each once the server has echoed the one before):
     * a transaction and a payment, each with its question, then an account; the stand-in holds them all, and the account's
     * details open from its message.
     */
    @Test
    fun accountPickedInAConversationIsSentAndItsDetailsOpen() {
        val main = signedInMain()
        startConversation(main, "About my checking")
        share(main, "Transactions", "Check 1042", "Was this check cashed twice?")
        share(main, "Payments", "Electric", "When will this payment arrive?") { row -> // its status and date read as one line: "Processed, send on May 20, 2024"
            val (status, date) = listOf(R.id.status, R.id.payment_date).map { row.findViewById<TextView>(it) }
            val at = { v: View -> IntArray(2).also(v::getLocationOnScreen) }
            assertTrue("${texts(row)}", (status.parent as android.view.ViewGroup).run { indexOfChild(date) == indexOfChild(status) + 1 } && at(date)[1] == at(status)[1]
                && at(date)[0] >= at(status)[0] + status.width && at(date)[0] + date.width <= at(row)[0] + row.width && shownWhole(status) && shownWhole(date))
        }
        tap(shown(main, R.id.show_attachments))
        tap(barButton(main, "Accounts"))
        val list = await("accounts") { visible(main, R.id.account_list) }
        pick(list, "Everyday Checking")
        pressBack(ShadowDialog.getShownDialogs().last { it.isShowing })
        await("chip") { visible(main, R.id.chips_container) }
        tap(shown(main, R.id.send))
        val history = { server.collection(jordan.profileId, "conversations").single().asJsonObject.getAsJsonArray("history").map { it.asJsonObject } }
        val nouns = await("nouns on the stand-in") { history().mapNotNull { it.getAsJsonObject("com.welnemex.conversations.api.Noun") }.takeIf { it.size == 3 } }
        assertEquals(listOf("Transaction", "Payment", "Account"), nouns.map { it.get("entityType").asString })
        assertEquals("acct-checking", nouns.last().get("entityId").asString)
        val questions = history().mapNotNull { it.getAsJsonObject("com.welnemex.conversations.api.Message")?.get("text")?.asString }
        assertTrue("$questions", questions.containsAll(listOf("Was this check cashed twice?", "When will this payment arrive?")))
        tap(lastMessage(main, R.id.noun_content) { "Everyday Checking" in texts(it) })
        tap(await("noun details") { visible(main, R.id.open_button)?.takeIf { "Everyday Checking" in texts(it.rootView) } })
        await("account details") { main.supportFragmentManager.findFragmentById(R.id.fragment_frame)!!.childFragmentManager.primaryNavigationFragment
            as? com.welnemex.android.account.view.AccountDetailsFragment }
    }

    /** A transaction searched for on the conversation's Transactions sheet: one that syncs in while the results show joins them. */
    @Test
    fun transactionSyncedInJoinsTheSheetsSearchResults() {
        val main = signedInMain()
        startConversation(main, "About my checks")
        tap(shown(main, R.id.show_attachments))
        tap(barButton(main, "Transactions"))
        val list = await("Transactions") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { views(it.window!!.decorView).firstOrNull { v -> v.id == R.id.content && v.isShown } } }
        await("every transaction") { textIn(list, "Green Grocer") }
        // swiped up all the way, the sheet shows its search field
        (ShadowDialog.getShownDialogs().last { it.isShowing } as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        type(main, R.id.search_input_text, "Check")
        await("results for Check") { textIn(list, "Check 1042")?.takeIf { textIn(list, "Green Grocer") == null } }
        server.collection(jordan.profileId, "transactions").add(com.google.gson.JsonParser.parseString("""{"id": "tx-1005", "tags": [], "amount": "-40.00",
            "type": "POS", "accountId": "acct-checking", "displayName": "Check 1043", "date": "${java.time.Instant.now()}",
            "pendingStatus": "NoReconciliation", "userImageIds": []}"""))
        app.requireUserComponent().syncUtil.sync()
        await("synced check in the results") { textIn(list, "Check 1043") }
    }

    /** A message is sent with a photo picked on the conversation's attachment sheet: the stand-in holds the file, named and whole, it shows, and opened it is handed to a viewer through the attachments file provider. */
    @Test
    fun messageIsSentWithAPhotoFromTheAttachmentSheet() {
        val photo = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        java.io.File(app.cacheDir, "receipt.png").writeBytes(photo)
        org.robolectric.Robolectric.setupContentProvider(DevicePhotos::class.java, "media")
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = signedInMain()
        startConversation(main, "I have a receipt for you")
        tap(shown(main, R.id.show_attachments))
        tap(barButton(main, "Photos"))
        val gallery = await("photo on the sheet") { visible(main, R.id.content)?.takeIf { views(it).any { v -> v.id == R.id.clickable_view && v.isShown } } }
        tap(views(gallery).first { it.id == R.id.clickable_view })
        await("photo checked") { views(gallery).firstOrNull { it.id == R.id.check && it.isShown } }
        pressBack(ShadowDialog.getShownDialogs().last { it.isShowing })
        await("chip") { visible(main, R.id.chips_container) }
        type(main, R.id.input, "Here it is")
        tap(shown(main, R.id.send))
        await("message on the stand-in") { server.collection(jordan.profileId, "conversations").toString().takeIf { "\"text\":\"Here it is\"" in it } }
        val stored = await("attachment on the stand-in") { server.collection(jordan.profileId, "attachments").singleOrNull()?.asJsonObject }
        assertEquals("receipt.png", stored.get("fileName").asString)
        assertTrue(photo.contentEquals(android.util.Base64.decode(stored.get("data").asString, android.util.Base64.DEFAULT)))
        tap(lastMessage(main, R.id.inlined_image) { it.isClickable }) // dimmed and untappable until the app has the upload's answer (the stand-in holds the file before that)
        val opened = await("photo shared to a viewer") {
            org.robolectric.Shadows.shadowOf(main).clickMenuItem(com.example.conversations.R.id.share_image)
            org.robolectric.Shadows.shadowOf(main).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW }
        }
        assertTrue(photo.contentEquals(app.contentResolver.openInputStream(opened.data!!)!!.use { it.readBytes() }))
    }
}
