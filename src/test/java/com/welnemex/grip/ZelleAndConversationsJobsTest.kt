package com.welnemex.grip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Zelle and secure conversations from MainActivity against the stand-in server, as jordan signed in through the
 * app's screens: Zelle is opened from the drawer, enrolled in and used; a conversation is started from the inbox.
 */
@RunWith(RobolectricTestRunner::class)
class ZelleAndConversationsJobsTest : SignedInAppTest() {

    /** Enrollment from the drawer: the terms are accepted, the email is registered to checking with the code the stand-in sent. */
    @Test
    fun zelleEnrollmentAcceptsTheTermsAndRegistersTheEmail() {
        val main = signedInMain()
        enroll(main)
        await("confirmation") { visible(main, R.id.tokenText) as? TextView }.also { assertEquals("jordan@mail.example", it.text.toString()) }
        assertTrue(jordan.has("zelleDisclosureAcceptance"))
        val token = server.collection(jordan.profileId, "zelleTokens").single().asJsonObject
        assertEquals(listOf("jordan@mail.example", "Verified", "acct-checking"),
            listOf(token.getAsJsonObject("token").get("value").asString, token.get("status").asString, token.get("accountId").asString))
    }

    /** After enrolling, money is sent to a recipient added by hand; the stand-in holds the payment. */
    @Test
    fun zelleMoneySentToARecipientAddedByHand() {
        val main = signedInMain()
        enroll(main)
        await("enrolled") { visible(main, R.id.requestsAvailableBottomButton) }.performClick()
        await("send action") { visible(main, R.id.sendFlowButton) }.performClick()
        addRecipientAndEnter25(main)
        shown(main, R.id.bottomButton).performClick()
        dialogButton(R.id.positive_button).performClick() // "keep your money safe": send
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
        val main = signedInMain()
        enroll(main)
        await("enrolled") { visible(main, R.id.requestsAvailableBottomButton) }.performClick()
        await("request action") { visible(main, R.id.requestFlowButton) }.performClick()
        addRecipientAndEnter25(main)
        shown(main, R.id.bottomButton).performClick()
        val request = await("request sent") {
            server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.firstOrNull { it.get("party").asString == "Requestor" }
        }.getAsJsonObject("request")
        assertEquals("sam.rivera@mail.example", request.getAsJsonObject("responder").getAsJsonObject("token").get("value").asString)
        assertEquals(25.0, request.get("amount").asDouble, 0.0)
        val confirmation = app.getString(R.string.zelle_confirmation_colon_arg, request.get("confirmationId").asString)
        await("confirmation") { screens(main).takeIf { confirmation in it } }
    }

    /** A conversation started from the dashboard's Message action: the message sent reaches the stand-in and its agent's reply shows. */
    @Test
    fun conversationStartedGetsTheAgentsReply() {
        val main = signedInMain()
        tap(main, app.getString(R.string.message))
        await("conversation's opening") { visible(main, R.id.agents_empty_state) }
        await("message field") { visible(main, R.id.input) as? EditText }.setText("Is my card on its way?")
        await("send") { visible(main, R.id.send) }.performClick()
        await("agent's reply") { screens(main).takeIf { "Thanks, we received: Is my card on its way?" in it } }
        assertTrue(server.collection(jordan.profileId, "conversations").toString().contains("Is my card on its way?"))
    }

    /** Right after sign-in an alert opened in the inbox is marked read on the server; deleted, its details close. */
    @Test
    fun alertReadReachesTheServerAndDeletedAlertsDetailsClose() {
        val main = signedInMain()
        val alert = { server.collection(jordan.profileId, "alerts").singleOrNull()?.asJsonObject }
        drawerItem(main, app.getString(R.string.messages)).performClick()
        await("alert in the inbox") {
            views(main.window.decorView).firstOrNull { it.id == R.id.recycler_view && it.isShown }?.let { views(layOut(it)) }
                ?.firstOrNull { it is TextView && it.text.toString() == "Low balance" }
        }.let(::clickable).performClick()
        await("marked read on the server") { alert()?.takeIf { it.get("read").asBoolean } }
        shown(main, R.id.delete).performClick()
        dialogButton(R.id.positive_button).performClick()
        await("deleted on the server") { alert() == null }
        await("details closed") { main.supportFragmentManager.findFragmentById(R.id.fragment_frame)!!.childFragmentManager.primaryNavigationFragment
            .takeIf { it !is com.welnemex.android.message.view.AlertDetailsFragment } }
    }

    /** A payment sent to someone not yet on Zelle waits; the activity lists it as pending and it is cancelled from its details. */
    @Test
    fun zellePendingPaymentIsListedInTheActivityAndCancelled() {
        val main = signedInMain()
        enroll(main)
        await("enrolled") { visible(main, R.id.requestsAvailableBottomButton) }.performClick()
        await("send action") { visible(main, R.id.sendFlowButton) }.performClick()
        addRecipientAndEnter25(main, "Alex", "Kim", "alex.kim@mail.example")
        shown(main, R.id.bottomButton).performClick()
        dialogButton(R.id.positive_button).performClick()
        val sent = { server.collection(jordan.profileId, "zellePayments").map { it.asJsonObject.getAsJsonObject("payment") }
            .firstOrNull { it.getAsJsonObject("recipient").getAsJsonObject("token").get("value").asString == "alex.kim@mail.example" } }
        val id = await("payment pending") { sent()?.takeIf { it.get("paymentStatus").asString == "Pending" } }.get("confirmationId").asString
        await("confirmation") { screens(main).takeIf { app.getString(R.string.zelle_confirmation_colon_arg, id) in it } }
        shown(main, R.id.bottomButton).performClick() // done
        openActivity(main)
        tap(main, app.getString(R.string.zelle_payments))
        activityRow(main, "Alex Kim").performClick()
        shown(main, R.id.firstActionButton).performClick() // cancel payment
        dialogButton(R.id.positive_button).performClick()
        await("payment cancelled") { sent()?.takeIf { it.get("paymentStatus").asString == "Canceled" } }
        await("details show it cancelled") { (visible(main, R.id.statusText) as? TextView)?.takeIf { it.text.toString() == app.getString(R.string.zelle_canceled) } }
    }

    /** The activity's requests list the one sent and the one received (seeded from Sam); the received one is declined. */
    @Test
    fun zelleRequestsAreListedInTheActivityAndAReceivedOneDeclined() {
        val main = signedInMain()
        enroll(main)
        await("enrolled") { visible(main, R.id.requestsAvailableBottomButton) }.performClick()
        await("request action") { visible(main, R.id.requestFlowButton) }.performClick()
        addRecipientAndEnter25(main, "Alex", "Kim", "alex.kim@mail.example")
        shown(main, R.id.bottomButton).performClick()
        val id = await("request sent") { server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.firstOrNull { it.get("party").asString == "Requestor" } }.get("id").asString
        await("confirmation") { screens(main).takeIf { app.getString(R.string.zelle_confirmation_colon_arg, id) in it } }
        shown(main, R.id.bottomButton).performClick() // done
        openActivity(main)
        tap(main, app.getString(R.string.zelle_requests))
        activityRow(main, "Alex Kim")
        activityRow(main, "Sam Rivera").performClick()
        shown(main, R.id.secondActionButton).performClick() // decline
        dialogButton(R.id.positive_button).performClick()
        val received = server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.single { it.get("party").asString == "Responder" }
        await("declined on the server") { received.getAsJsonObject("request").takeIf { it.get("requestStatus").asString == "Rejected" } }
        await("details show it declined") { (visible(main, R.id.statusText) as? TextView)?.takeIf { it.text.toString() == app.getString(R.string.zelle_declined) } }
    }

    /** From the activity's settings: the email's account is changed to savings, a second email is added with its code and deleted. */
    @Test
    fun zelleTokensAndTheirAccountAreChanged() {
        val main = signedInMain()
        enroll(main)
        shown(main, R.id.activityButton).performClick()
        shown(main, R.id.settings).performClick()
        shown(main, R.id.managePaymentsProfilesButton).performClick()
        listRow(main, R.id.list, "Everyday Checking (x4821)").performClick()
        listRow(main, R.id.itemSelectionContent, "Rainy Day Savings (x7730)").performClick()
        val tokens = { server.collection(jordan.profileId, "zelleTokens").map { it.asJsonObject } }
        await("account changed on the server") { tokens().single().takeIf { it.get("accountId").asString == "acct-savings" } }
        listRow(main, R.id.list, "Rainy Day Savings (x7730)")
        listRow(main, R.id.list, app.getString(R.string.zelle_add_another_email_or_mobile)).performClick()
        tap(main, app.getString(R.string.zelle_add_another_email_or_mobile)) // not the profile's phone offered first
        type(main, R.id.inputText, "jordan.lee@mail.example")
        shown(main, R.id.sendButton).performClick()
        tap(main, "Everyday Checking (x4821)")
        await("account chosen") { visible(main, R.id.bottomButton) }.performClick()
        val code = await("code sent") { server.sentCodes["zelle:${jordan.profileId}:Email:jordan.lee@mail.example"] }
        type(main, R.id.inputText, code)
        shown(main, R.id.verifyButton).performClick()
        await("second email verified") { tokens().firstOrNull { it.getAsJsonObject("token").get("value").asString == "jordan.lee@mail.example" && it.get("status").asString == "Verified" } }
        shown(main, R.id.bottomButton).performClick() // done: the send and request actions show
        shown(main, R.id.sendFlowButton)
        ShadowDialog.getLatestDialog().onBackPressed()
        await("actions closed") { visible(main, R.id.sendFlowButton) == null }
        main.onBackPressedDispatcher.onBackPressed() // back to the payment profiles
        listRow(main, R.id.list, "jordan.lee@mail.example").performClick() // a token tapped asks to delete it
        dialogButton(R.id.positive_button).performClick() // delete
        await("second email deleted on the server") { tokens().singleOrNull()?.takeIf { it.getAsJsonObject("token").get("value").asString == "jordan@mail.example" } }
    }

    /** Right after sign-in, the running balance turned off in the bank's account settings (stored as UPDATED) reaches the stand-in's preferences. */
    @Test
    fun runningBalanceToggleReachesTheServer() {
        val main = signedInMain()
        main.showSettings()
        listRow(main, R.id.settings_list, "Riverbend Community Bank").performClick()
        val switch = await("running balance switch") { visible(main, R.id.show_running_balance_switch) as? android.widget.CompoundButton }
        assertTrue(switch.isChecked)
        switch.performClick()
        await("preference on the server") { jordan.getAsJsonObject("preferences").takeIf { !it.get("runningBalanceEnabled").asBoolean } }
    }

    /** The request received from Sam is paid from the activity: accepted, sent from checking after the password step-up. */
    @Test
    fun zelleReceivedRequestIsPaid() {
        val main = signedInMain()
        enroll(main)
        shown(main, R.id.activityButton).performClick()
        tap(main, app.getString(R.string.zelle_requests))
        activityRow(main, "Sam Rivera").performClick()
        shown(main, R.id.firstActionButton).performClick() // accept
        shown(main, R.id.bottomButton).performClick() // send $45.00
        dialogButton(R.id.positive_button).performClick() // "keep your money safe": send
        type(main, R.id.password, "Sunny-Day-42") // the step-up before paying
        shown(main, R.id.submit).performClick()
        await("back on the review") { visible(main, R.id.password) == null }
        shown(main, R.id.bottomButton).performClick() // send again, now authorized
        dialogButton(R.id.positive_button).performClick()
        val received = server.collection(jordan.profileId, "zelleRequests").map { it.asJsonObject }.single { it.get("party").asString == "Responder" }
        await("paid on the server") { received.getAsJsonObject("request").takeIf { it.get("requestStatus").asString == "Success" } }
        val payment = server.collection(jordan.profileId, "zellePayments").map { it.asJsonObject.getAsJsonObject("payment") }
            .single { it.get("requestConfirmationId")?.takeIf { id -> !id.isJsonNull }?.asString == "zr-seed-1" }
        await("confirmation") { screens(main).takeIf { app.getString(R.string.zelle_confirmation_colon_arg, payment.get("confirmationId").asString) in it } }
    }

    /** On the recipients step: adds a recipient (Sam Rivera) by hand (after the step-up password) and enters $25 on the keypad. */
    private fun addRecipientAndEnter25(main: MainActivity, first: String = "Sam", last: String = "Rivera", token: String = "sam.rivera@mail.example") {
        await("recipients") { visible(main, R.id.list) }
        shown(main, R.id.zelle_add_recipient).performClick()
        type(main, R.id.password, "Sunny-Day-42") // the step-up before adding a recipient
        shown(main, R.id.submit).performClick()
        type(main, R.id.addRecipientFirstNameInput, first)
        type(main, R.id.addRecipientLastNameInput, last)
        type(main, R.id.addRecipientTokenInput, token)
        shown(main, R.id.addRecipientButton).performClick()
        await("amount screen") { (visible(main, R.id.enterAmountFundingAccount) as? TextView)?.takeIf { it.text.isNotEmpty() } }
        shown(main, R.id.enterAmountTwo).performClick()
        shown(main, R.id.enterAmountFive).performClick()
        await("amount typed") { (visible(main, R.id.enterAmountInput) as? TextView)?.takeIf { "25" in it.text } }
        shown(main, R.id.enterAmountBottomButton).performClick()
    }

    /** Opens Zelle from the drawer and enrolls jordan's email on checking, as a new user does. */
    private fun enroll(main: MainActivity) {
        drawerItem(main, app.getString(R.string.zelle)).performClick()
        await("welcome") { visible(main, R.id.callToAction) }.performClick()
        await("terms") { visible(main, R.id.bottomButton) }.performClick()
        tap(main, "jordan@mail.example")
        await("token chosen") { visible(main, R.id.bottomButton) }.performClick()
        tap(main, "Everyday Checking (x4821)")
        await("account chosen") { visible(main, R.id.bottomButton) }.performClick()
        val code = await("code sent") { server.sentCodes["zelle:${jordan.profileId}:Email:jordan@mail.example"] }
        await("code field") { visible(main, R.id.inputText) as? EditText }.setText(code)
        await("verify") { visible(main, R.id.verifyButton) }.performClick()
    }

    /** Opens the Zelle activity from the drawer's Zelle item and lays its list out. */
    private fun openActivity(main: MainActivity) {
        drawerItem(main, app.getString(R.string.zelle)).performClick()
        shown(main, R.id.activityFlowButton).performClick()
    }

    /** The activity list's row showing [text]. */
    private fun activityRow(main: MainActivity, text: String): View = listRow(main, R.id.activityList, text)

    /** The row showing [text] of the list [id] (in the dialog on top, if any). */
    private fun listRow(main: MainActivity, id: Int, text: String): View = try { await("row $text") {
        roots(main).asReversed().flatMap(::views).firstOrNull { it.id == id && it.isShown }?.let { views(layOut(it)) }
            ?.firstOrNull { it is TextView && it.text.toString() == text }?.let(::clickable)
    } } catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(main)) }

    /** The drawer's item showing [text] (the closed drawer's list laid out at a phone's size). */
    private fun drawerItem(main: MainActivity, text: String): View = await("drawer item $text") {
        layOut(main.navigationDrawerRecycler)
        views(main.navigationDrawerRecycler).firstOrNull { it is TextView && it.text.toString() == text }?.let(::clickable)
    }

    /** Lays [list] out at a phone's size (a list the screen gives no height shows no rows). */
    private fun layOut(list: View): View = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 4000)
    }

    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.isClickable }

    private fun type(main: MainActivity, id: Int, text: String) = shown(main, id).let { it as EditText }.setText(text)

    /** The enabled view [id] once it shows (the screens' texts on a time-out). */
    private fun shown(main: MainActivity, id: Int): View = try { await(main.resources.getResourceEntryName(id)) { visible(main, id) } }
        catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(main)) }

    /** Taps the view showing [text] (the first clickable view around it). */
    private fun tap(main: MainActivity, text: String) = try { await(text) {
        roots(main).asReversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
    }.let(::clickable).performClick() } catch (e: AssertionError) { throw AssertionError(e.message + "\n" + screens(main)) }

    /** Views of the activity's window and of the dialogs showing. */
    private fun roots(main: MainActivity): List<View> =
        listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun visible(main: MainActivity, id: Int): View? =
        roots(main).asReversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { it.id == id && it.isShown && it.isEnabled } }

    private fun screens(main: MainActivity) = roots(main).joinToString("\n----\n") { texts(it) }
}
