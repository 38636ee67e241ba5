package com.welnemex.grip

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.payment.process.startdate.PaymentStartDateCalendarView
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import com.welnemex.testing.shownWhole
import com.welnemex.testing.tap
import com.welnemex.testing.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Transfers, bill pay and remote deposit jobs in the running app against the stand-in server, each started from
 * MainActivity after signing in through the real screens (see [SignedInAppTest]).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsAndDepositsJobsTest : SignedInAppTest() {

    /** The deposits screen opens (its list and list-type spinner inflate) and lists the seeded deposit, made within the app's 30 days of recent activity. */
    @Test
    fun depositsScreenListsRecentDeposit() {
        depositMadeRecently()
        val main = signedInMain()
        main.showDeposit()
        await("recent deposit") { screenTexts(main).takeIf { "$250.00" in it } }
        assertEquals(app.getString(R.string.deposit_recent_activity), (main.findViewById<Spinner>(R.id.deposit_list_selection_spinner).selectedView as TextView).text.toString())
    }

    /** A deposit in the list opens its details (amount, account), and a tap on its front image opens the check image. */
    @Test
    fun depositDetailsOpenTheCheckImage() {
        depositMadeRecently()
        val main = signedInMain()
        main.showDeposit()
        clickText(main, "$250.00")
        await("details") { main.findViewById<View>(R.id.deposit_details)?.takeIf { it.isShown && "Everyday Checking x4821" in texts(it) } }
        tap(await("front image") { main.findViewById<View>(R.id.front).findViewById<View>(R.id.check_thumbnail)?.takeIf { it.isShown } })
        await("check image") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView?.takeIf { it.holds(com.welnemex.grip.widget.deposit.DepositCheckImageView::class.java) } }
    }

    private fun View.holds(type: Class<out View>): Boolean =
        type.isInstance(this) || (this as? ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it).holds(type) } } == true

    /** The seeded deposit made within the app's 30 days of recent activity. */
    private fun depositMadeRecently() =
        server.find(jordan.profileId, "deposits", "deposit-1")!!.addProperty("createdAt", java.time.Instant.now().minus(java.time.Duration.ofDays(5)).toString())

    /** "Make a payment" opens the payment form (payee list with the last payment's date), pays the payee and the stand-in holds the payment; its details give the arrival the form promised. */
    @Test
    fun payABill() {
        jordan.getAsJsonObject("billPayDelivery").addProperty("standardDays", 5) // a weekend falls within whatever day the payment is sent
        val main = signedInMain()
        main.showBillPay()
        tap(await("make a payment") { main.findViewById<View>(R.id.make_a_payment) })
        await("payees with the last payment's date") { screenTexts(main).takeIf { "send on May 20, 2024" in it } } // not "Electric": the landing's activity shows it too
        clickText(main, "Electric")
        await("amount") { main.findViewById<TextView>(R.id.amount_input) }.text = "25.00"
        val submit = await("submit enabled") { main.findViewById<BodyFooterButtonView>(R.id.submit_button).takeIf { it.isButtonEnabled } }
        assertTrue("a new payment has nothing to delete", main.findViewById<View>(R.id.delete_payment)?.isShown != true)
        clickText(main, app.getString(R.string.more_options))
        val promised = await("arrival promised") { main.findViewById<TextView>(R.id.date_details)?.takeIf { it.isShown } }.text.toString()
        val before = server.collection(jordan.profileId, "payments").size()
        tap(submit.findViewById<View>(R.id.action_button))
        await("payment made") { server.collection(jordan.profileId, "payments").takeIf { it.size() > before } }
        await("success") { main.findViewById<View>(R.id.payment_success)?.takeIf { it.isShown } }
        clickText(main, app.getString(R.string.ok))
        Thread.sleep(600) // the activity row opens the payment through NavigationDebounce, whose 500 ms (wall clock) began at the payee's row: a user's pace
        clickText(main, "$25.00")
        val details = await("details") { main.findViewById<View>(R.id.payment_single_details)?.takeIf { it.isShown } }
        assertEquals(promised, app.getString(R.string.arrives_by_with_arg, details.findViewById<TextView>(R.id.estimated_date).text))
    }

    /** A payment opened from a payee's details, for a user left with one account that pays bills (not the payee's own): the form takes that account, and Submit pays from it. */
    @Test
    fun payFromAPayeesDetailsWithOneAccount() {
        server.find(jordan.profileId, "accounts", "acct-savings")!!.addProperty("canCreatePayments", false)
        val main = signedInMain()
        main.showBillPay()
        await("landing") { main.findViewById<View>(R.id.make_a_payment) }
        clickText(main, app.getString(R.string.payees))
        clickText(main, "Sam")
        Thread.sleep(600) // Make a payment opens the form once per 500 ms after the details opened (NavigationDebounce, wall clock): a user's pace
        tap(await("make a payment") { main.findViewById<View>(R.id.make_payment)?.takeIf { it.isShown } })
        await("amount") { main.findViewById<TextView>(R.id.amount_input) }.text = "25.00"
        val submit = await("submit enabled") { main.findViewById<BodyFooterButtonView>(R.id.submit_button).takeIf { it.isButtonEnabled } }
        tap(submit.findViewById<View>(R.id.action_button))
        await("paid from checking") { server.collection(jordan.profileId, "payments").map { it.asJsonObject }.firstOrNull { it.get("payeeId").asString == "payee-sam" && it.get("payableFromAccountId").asString == "acct-checking" } }
    }

    /** A payment in the activity list opens its details. */
    @Test
    fun paymentDetailsOpen() {
        val main = signedInMain()
        main.showBillPay()
        await("activity") { main.findViewById<View>(R.id.make_a_payment) }
        clickText(main, "Electric")
        await("details") { main.findViewById<View>(R.id.payment_single_details)?.takeIf { it.isShown } }
        assertEquals("$84.10", main.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals("Everyday Checking", main.findViewById<TextView>(R.id.from_account).text.toString())
    }

    /** A transfer is scheduled from "Make a transfer", then the seeded scheduled transfer is edited and deleted, each form in the page the flipper shows. */
    @Test
    fun scheduleEditAndDeleteATransfer() {
        val main = newTransferFormOpened()
        main.findViewById<View>(R.id.transfer_amount).findViewById<TextView>(R.id.amount).text = "40.00"
        tap(main.findViewById<View>(R.id.submit_transfer))
        await("scheduled") { server.collection(jordan.profileId, "transfers").takeIf { it.size() == 2 } }
        await("success") { main.findViewById<View>(R.id.success)?.takeIf { it.isShown } }
        clickText(main, app.getString(R.string.ok))

        clickText(main, "Transfer $100.00 to Rainy Day Savings")
        await("transfer form") { main.findViewById<View>(R.id.scheduled_transfer_configuration)?.takeIf { it.isShown } }
        main.findViewById<View>(R.id.transfer_amount).findViewById<TextView>(R.id.amount).text = "120.00"
        tap(main.findViewById<View>(R.id.submit_transfer))
        await("updated") { server.find(jordan.profileId, "transfers", "transfer-1")!!.takeIf { it.get("amount").asString == "120.00" } }
        await("success") { main.findViewById<View>(R.id.success)?.takeIf { it.isShown } }
        clickText(main, app.getString(R.string.ok))

        clickText(main, "Transfer $120.00 to Rainy Day Savings")
        await("transfer form again") { main.findViewById<View>(R.id.scheduled_transfer_configuration)?.takeIf { it.isShown } }
        idle()
        clickText(main, app.getString(R.string.delete))
        clickText(await("delete confirmation") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }, app.getString(R.string.ok))
        await("deleted") { server.collection(jordan.profileId, "transfers").takeIf { it.size() == 1 } }
        assertEquals(null, server.find(jordan.profileId, "transfers", "transfer-1"))
    }

    /** A payee opens for editing from its details (after the password check), is given a pay-from account and a new nickname, and saved; its account types read as words. */
    @Test
    fun editAPayee() {
        val main = signedInMain()
        openPayeeEditForm(main, "Sam")
        assertEquals("9 Oak Ave", (main.findViewById<TextInputLayout>(R.id.street_one)).editText!!.text.toString())
        val types = main.findViewById<Spinner>(R.id.account_type).adapter
        assertEquals(listOf(app.getString(R.string.savings), app.getString(R.string.checking)), (0 until types.count).map { types.getItem(it) })
        main.findViewById<TextInputLayout>(R.id.nickname).editText!!.setText("Sammy")
        tap(main.findViewById<TextInputLayout>(R.id.from_account_spinner).editText!!)
        val picker = await("pay-from accounts") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }
        clickText(picker, "Everyday Checking")
        idle()
        val save = main.findViewById<BodyFooterButtonView>(R.id.save)
        assertTrue(save.isButtonEnabled)
        tap(save.findViewById<View>(R.id.action_button))
        await("payee saved") { server.find(jordan.profileId, "payees", "payee-sam")!!.takeIf { it.get("nickname").asString == "Sammy" } }
        assertEquals("acct-checking", server.find(jordan.profileId, "payees", "payee-sam")!!.get("defaultPayFromAccount").asString)
    }

    /** A company (electronic) payee, whose form shows its address, opens for editing, takes a new nickname and Save enables and saves it. */
    @Test
    fun editACompanyPayee() {
        val main = signedInMain()
        openPayeeEditForm(main, "Electric")
        assertEquals("100 Grid St", (main.findViewById<TextInputLayout>(R.id.street_one)).editText!!.text.toString())
        main.findViewById<TextInputLayout>(R.id.nickname).editText!!.setText("Power")
        idle()
        val save = main.findViewById<BodyFooterButtonView>(R.id.save)
        main.findViewById<android.widget.ScrollView>(R.id.edit_payee_content).scrollTo(0, save.bottom) // the long form scrolls to its Save
        assertTrue(save.isButtonEnabled)
        tap(save.findViewById<View>(R.id.action_button))
        await("payee saved") { server.find(jordan.profileId, "payees", "payee-power")!!.takeIf { it.get("nickname").asString == "Power" } }
    }

    /** A payee is deleted from its edit form (Delete, confirmed): the stand-in drops it and "Payee deleted" covers the whole form, its OK going back. */
    @Test
    fun deleteAPayee() {
        val main = signedInMain()
        openPayeeEditForm(main, "Sam")
        tap(await("Delete") { main.findViewById<View>(R.id.delete_payee)?.takeIf { it.isShown } })
        clickText(await("delete confirmation") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }, app.getString(R.string.delete))
        await("deleted") { server.collection(jordan.profileId, "payees").takeIf { payees -> payees.none { it.asJsonObject.get("id").asString == "payee-sam" } } }
        val success = await("payee deleted") { main.findViewById<View>(R.id.delete_payee_success_view)?.takeIf { it.isShown && !it.isLayoutRequested } }
        assertTrue("the form shows below the success", success.height >= main.findViewById<View>(R.id.edit_payee_content).height)
        clickText(main, app.getString(R.string.ok))
        await("back from the form") { true.takeIf { main.findViewById<View>(R.id.edit_payee_content)?.isShown != true } }
    }

    /** A scheduled payment's details open, Edit saves a new amount through its form, and Delete from the menu, confirmed, cancels it on the stand-in. */
    @Test
    fun editAndCancelAPayment() {
        val date = java.time.LocalDate.now().plusDays(7).toString()
        server.find(jordan.profileId, "payments", "payment-1")!!.apply {
            addProperty("status", "Scheduled"); addProperty("processDate", date); getAsJsonObject("schedule").addProperty("startDate", date)
        }
        val main = signedInMain()
        main.showBillPay()
        await("activity") { main.findViewById<View>(R.id.make_a_payment) }
        clickText(main, "Electric")
        await("details") { main.findViewById<View>(R.id.payment_single_details)?.takeIf { it.isShown } }
        tap(await("edit") { main.findViewById<View>(R.id.edit)?.takeIf { it.isShown } })
        await("amount") { main.findViewById<TextView>(R.id.amount_input)?.takeIf { it.isShown } }.text = "90.00"
        idle()
        tap(main.findViewById<View>(R.id.submit_button).findViewById<View>(R.id.action_button))
        await("payment edited") { server.find(jordan.profileId, "payments", "payment-1")!!.takeIf { it.get("amount").asString == "90.00" } }
        await("success") { main.findViewById<View>(R.id.payment_success)?.takeIf { it.isShown } }
        clickText(main, app.getString(R.string.ok))
        await("details again") { main.findViewById<View>(R.id.payment_single_details)?.takeIf { it.isShown } }
        idle()
        tap(await("Delete") { main.findViewById<View>(R.id.delete_payment)?.takeIf { it.isShown } })
        clickText(await("delete confirmation") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }, app.getString(R.string.delete))
        await("cancelled") { server.collection(jordan.profileId, "payments").takeIf { it.size() == 0 } }
        await("deleted") { screenTexts(main).takeIf { app.getString(R.string.payment_has_been_deleted) in it } }
    }

    /** An upcoming payment of a series, tapped in the series' details, opens its own details. */
    @Test
    fun aSeriesUpcomingPaymentOpensItsDetails() {
        val date = java.time.LocalDate.now().plusDays(7).toString()
        server.find(jordan.profileId, "payments", "payment-1")!!.apply {
            addProperty("status", "Scheduled"); addProperty("processDate", date)
            getAsJsonObject("schedule").apply {
                addProperty("frequency", "Weekly"); addProperty("startDate", date)
                add("futurePayments", com.google.gson.JsonParser.parseString("""[{"id": "payment-1-$date", "status": "Scheduled", "processDate": "$date", "amount": "84.10"}]"""))
            }
        }
        val main = signedInMain()
        main.showBillPay()
        await("activity") { main.findViewById<View>(R.id.make_a_payment) }
        clickText(main, "Electric")
        tap(await("upcoming payment") { main.findViewById<View>(R.id.payment_recurring_details)?.findViewById<View>(R.id.card_section)?.takeIf { it.isShown && "$84.10" in texts(it) } })
        await("its details") { main.findViewById<View>(R.id.payment_single_details)?.takeIf { it.isShown } }
    }

    /** With bill pay at a provider of its own, a wrong provider password on the bill-pay sign-in is refused with the sign-in failure, not the timeout, and links nothing. */
    @Test
    fun wrongBillPayPasswordRefused() {
        val main = signedInMain()
        server.institution.getAsJsonObject("abilities").addProperty("separateBillPayAccounts", true)
        app.requireUserComponent().syncUtil.sync()
        await("separate bill pay") { com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider().provideData().abilities.separateBillPayAccounts.takeIf { it } }
        main.showBillPay()
        val signIn = await("bill-pay sign-in") { main.findViewById<View>(R.id.sign_in_credentials)?.takeIf { it.isShown } }
        signIn.findViewById<TextView>(R.id.username).text = "jordan.pays"
        signIn.findViewById<TextView>(R.id.password).text = "Bill-Pay-23"
        idle()
        tap(signIn.findViewById<View>(R.id.login_view).findViewById<View>(R.id.action_button))
        val dialog = await("refusal") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing && app.getString(R.string.sign_in_complete_failure) in texts(it.window!!.decorView) } }
        assertTrue(app.getString(R.string.sign_in_timeout_message) !in texts(dialog.window!!.decorView))
    }

    /** At sign-in, with bill pay at a provider of its own, a wrong bill-pay password shows its message in the error colour beside a labelled Dismiss (Sign in off); Dismiss, touched, clears it and Sign in goes on. */
    @Test
    fun wrongBillPayPasswordDismissedAtSignIn() {
        server.institution.getAsJsonObject("abilities").addProperty("separateBillPayAccounts", true)
        val signIn = submitCredentials("jordan", "Sunny-Day-42")
        tap(await("bill-pay offer") { signIn.findViewById<View>(R.id.yes_button)?.takeIf { it.isShown } })
        await("bill-pay sign-in") { signIn.findViewById<TextView>(R.id.username)?.takeIf { it.isShown } }.text = "jordan.pays"
        signIn.findViewById<TextView>(R.id.password).text = "Bill-Pay-23"
        val submit = signIn.findViewById<BodyFooterButtonView>(R.id.submit_button)
        tap(await("sign in on") { submit.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        val dismiss = await("refusal") { signIn.findViewById<TextView>(R.id.error_action)?.takeIf { it.isShown && !it.isLayoutRequested } }
        assertTrue("Sign in off while the error shows", !submit.isButtonEnabled)
        assertTrue("Dismiss labelled, 48dp wide at least", dismiss.lineCount == 1 && dismiss.width >= 48 * dismiss.resources.displayMetrics.density)
        assertEquals(signIn.getColor(R.color.error_text_color_default), signIn.findViewById<TextView>(R.id.error_message).currentTextColor)
        idle() // the error row has come in
        tap(dismiss)
        signIn.findViewById<TextView>(R.id.password).text = "Bill-Pay-24"
        tap(await("sign in on again") { submit.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        await("security question") { texts(signIn.window.decorView).takeIf { "What was the name of your first pet?" in it } }
    }

    /** An external transfer account is added after the password check: its form (typed once laid out, the routing number named by the stand-in and kept while the account number is typed during that lookup, account type in words) enables Submit; it is pending on the stand-in and listed. */
    @Test
    fun addAnExternalAccount() {
        val main = signedInMain()
        main.showExternalTransferAccounts()
        tap(await("add") { main.findViewById<View>(R.id.add_transfer_account_button) })
        await("password check") { main.findViewById<TextView>(R.id.password) }
        idle()
        main.findViewById<TextView>(R.id.password).text = "Sunny-Day-42"
        idle()
        tap(await("password check's submit laid out") { main.findViewById<View>(R.id.submit)?.findViewById<View>(R.id.action_button)?.takeIf { it.isShown && it.width > 0 } })
        await("form") { main.findViewById<TextView>(R.id.account_name) }
        idle() // the form laid out: the account-type spinner has made its first selection
        main.findViewById<TextView>(R.id.account_name).text = "Harbor Checking"
        main.findViewById<TextView>(R.id.routing_number).text = "021000021"
        main.findViewById<TextView>(R.id.account_number).text = "123456789" // typed while the routing number's bank is looked up
        await("bank named") { main.findViewById<TextView>(R.id.routing_number_info)?.takeIf { it.isShown && "Valley Credit Union" in it.text } }
        assertEquals(app.getString(R.string.checking), (main.findViewById<Spinner>(R.id.account_type).selectedView as TextView).text.toString())
        val submit = main.findViewById<View>(R.id.submit)
        assertTrue(submit.isEnabled)
        tap(submit)
        await("added") { server.collection(jordan.profileId, "pendingExternalAccounts").firstOrNull { it.asJsonObject.get("accountNumber").asString == "123456789" } }
        clickText(main, app.getString(R.string.ok))
        await("its details") { screenTexts(main).takeIf { "Harbor Checking" in it && "Valley Credit Union" in it } }
        assertEquals("021000021", main.findViewById<TextView>(R.id.routing_number).text.toString())
        main.onBackPressedDispatcher.onBackPressed()
        await("listed") { main.findViewById<View>(R.id.add_transfer_account_button)?.takeIf { it.isShown && "Harbor Checking" in screenTexts(main) } }
    }

    private fun idle() = repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }

    /** Taps the nearest clickable view holding the shown [text]. */
    private fun clickText(main: MainActivity, text: String) = clickText(main.findViewById<View>(android.R.id.content), text)

    /** Taps, as a finger does, the nearest clickable view under [root] holding the shown [text]. */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = await("'$text' shown") { find(root) }
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
    }

    private fun screenTexts(main: MainActivity) = texts(main.findViewById(android.R.id.content))

    /** Bill pay's payees tab, the payee [name], Edit from its menu, and the password check, up to the edit form. */
    private fun openPayeeEditForm(main: MainActivity, name: String) {
        main.showBillPay()
        await("landing") { main.findViewById<View>(R.id.make_a_payment) }
        clickText(main, app.getString(R.string.payees))
        clickText(main, name)
        idle()
        tap(await("Edit") { main.findViewById<View>(R.id.edit_payee)?.takeIf { it.isShown } })
        await("password check") { main.findViewById<TextView>(R.id.password)?.takeIf { it.isShown } }.text = "Sunny-Day-42"
        idle()
        tap(main.findViewById<View>(R.id.submit).findViewById<View>(R.id.action_button))
        await("edit form") { main.findViewById<View>(R.id.edit_payee_content)?.takeIf { it.isShown } }
    }

    /** Gives the device a back camera (Robolectric's shadow camera) that takes pictures as large as a check needs, and the app leave to use it. */
    private fun backCamera() {
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK })
        android.hardware.Camera.open(0).apply { parameters.set("picture-size-values", "320x240,640x480,1920x1440") }.release()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
    }

    /** The device camera that the deposit camera screen [cam] holds open. */
    private fun openedCamera(cam: android.app.Activity): android.hardware.Camera = org.robolectric.util.ReflectionHelpers.getField(cam.findViewById(R.id.camera_preview), "mCamera")

    /** A check is deposited through the camera: the front and back are taken by the app's own capture path (tap, focus, picture, review, use photo), then Submit, and the deposit reaches the stand-in and the list. */
    @Test
    @org.robolectric.annotation.Config(shadows = [CheckPictureCamera::class])
    fun depositACheckThroughTheCamera() {
        val main = signedInMain()
        main.showDeposit()
        tap(await("make a deposit") { main.findViewById<View>(R.id.make_a_deposit) })
        val amount = await("amount") { main.findViewById<View>(R.id.deposit_check_edit_amount)?.takeIf { it.isShown } }
        (amount.findViewById<ViewGroup>(R.id.amount_container).getChildAt(0) as TextView).text = "75.00"
        idle()
        assertTrue(!main.findViewById<View>(R.id.deposit_list).isShown)
        tap(main.findViewById(R.id.continue_deposit))
        idle()
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult
        backCamera()
        val cam = org.robolectric.Robolectric.buildActivity(com.welnemex.grip.activity.DepositCameraActivity::class.java, intent.intent).setup().get()
        for (side in listOf("Check front", "Check back")) {
            await(side) { cam.findViewById<TextView>(R.id.check_side).takeIf { it.text.toString() == side } }
            tap(cam.findViewById(R.id.camera_preview))
            val camera = openedCamera(cam)
            await("focusing") { org.robolectric.Shadows.shadowOf(camera).takeIf { it.hasRequestedAutoFocus() } }.invokeAutoFocusCallback(true, camera)
            await("review of $side") { cam.findViewById<View>(R.id.review_image)?.takeIf { it.isShown } }
            Thread.sleep(600) // "Use photo" takes one tap in 500 ms (OnSingleClickListener, wall clock): a user's pace
            tap(cam.findViewById(R.id.continue_picture))
            idle()
        }
        assertTrue(cam.isFinishing)
        org.robolectric.Shadows.shadowOf(main).receiveResult(intent.intent, org.robolectric.Shadows.shadowOf(cam).resultCode, null)
        await("finalize") { main.findViewById<View>(R.id.finalize_deposit)?.takeIf { it.isShown } }
        val before = server.collection(jordan.profileId, "deposits").size()
        for (id in listOf(R.id.finalize_deposit_front_image, R.id.finalize_deposit_back_image)) await("check photo") { main.findViewById<android.widget.ImageView>(id).drawable }
        val submit = main.findViewById<View>(R.id.finalize_deposit_submit)
        val form = main.findViewById<android.widget.ScrollView>(R.id.finalize_deposit_parent)
        tap(await("submit on screen") { form.scrollTo(0, submit.bottom); submit.takeIf(::shownWhole) }) // under the checks' photos, once laid out
        val made = await("deposit made") { server.collection(jordan.profileId, "deposits").takeIf { it.size() > before }?.last()?.asJsonObject }
        assertEquals("75.00", made.get("amount").asString)
        await("success") { main.findViewById<View>(R.id.success)?.takeIf { it.isShown } }
        clickText(main.findViewById(android.R.id.content), app.getString(R.string.ok))
        await("deposit listed") { main.findViewById<View>(R.id.deposit_list).takeIf { it.isShown && "$75.00" in texts(it) } }
    }

    /** A check photo the app cannot store (its file's place is taken) brings the capture error with Retry. */
    @Test
    @org.robolectric.annotation.Config(shadows = [CheckPictureCamera::class])
    fun aCheckPhotoThatCannotBeStoredAsksToTakeItAgain() {
        val main = signedInMain()
        main.showDeposit()
        tap(await("make a deposit") { main.findViewById<View>(R.id.make_a_deposit) })
        val amount = await("amount") { main.findViewById<View>(R.id.deposit_check_edit_amount)?.takeIf { it.isShown } }
        (amount.findViewById<ViewGroup>(R.id.amount_container).getChildAt(0) as TextView).text = "75.00"
        idle()
        tap(main.findViewById(R.id.continue_deposit))
        idle()
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult
        backCamera()
        java.io.File(app.cacheDir, "_tempfront.jpg/kept").apply { parentFile!!.mkdirs(); createNewFile() }
        val cam = org.robolectric.Robolectric.buildActivity(com.welnemex.grip.activity.DepositCameraActivity::class.java, intent.intent).setup().get()
        await("Check front") { cam.findViewById<TextView>(R.id.check_side).takeIf { it.text.toString() == "Check front" } }
        tap(cam.findViewById(R.id.camera_preview))
        val camera = openedCamera(cam)
        await("focusing") { org.robolectric.Shadows.shadowOf(camera).takeIf { it.hasRequestedAutoFocus() } }.invokeAutoFocusCallback(true, camera)
        val retry = await("retry prompt") { (cam.supportFragmentManager.findFragmentByTag("invalidImageDialog") as? androidx.fragment.app.DialogFragment)?.dialog?.takeIf { it.isShowing } }
        assertTrue(app.getString(R.string.an_error_occurred_please_try_again) in texts(retry.window!!.decorView))
    }

    /** With the multi-check provider (the build keeps it off, so no Deposit quick action shows), the dashboard's quick-action handler starts its flow: account and amount, the front and back from the device's camera app, and the review lists the check. */
    @Test
    fun multiCheckDepositReviewListsTheCheck() {
        server.institution.getAsJsonObject("abilities").addProperty("clientSideRDCProvider", "Ensenta")
        val main = signedInMain()
        await("accounts on the dashboard") { screenTexts(main).takeIf { "Everyday Checking" in it } }
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<com.welnemex.android.dashboard.view.DashboardFragment>().single()
        home.onQuickActionClicked(com.welnemex.android.dashboard.presentation.account.AccountQuickAction.Deposit)
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        await("check amount") { main.findViewById<TextView>(R.id.check_amount)?.takeIf { it.isShown } }.text = "42.50"
        idle()
        tap(main.findViewById<View>(R.id.capture_check_button))
        repeat(2) {
            val capture = await("camera app") { org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult }
            val picture = android.graphics.Bitmap.createBitmap(120, 54, android.graphics.Bitmap.Config.ARGB_8888)
            org.robolectric.Shadows.shadowOf(main).receiveResult(capture.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", picture))
            idle()
        }
        val list = await("review list") { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.check_list)?.takeIf { it.isShown && it.childCount > 0 } }
        assertTrue(texts(list), "$42.50" in texts(list))
        assertEquals("42.50", server.collection(jordan.profileId, "ensentaBatches").last().asJsonObject.getAsJsonArray("items")[0].asJsonObject.get("amount").asString)
    }

    /** The deposits' accounts list: Add account opens the enrollment's account page (a page of its flipper), Rainy Day Savings is checked, its number and type entered, and Submit enrolls it at the stand-in. */
    @Test
    fun depositAccountAdded() {
        val main = signedInMain()
        main.showDeposit()
        await("list type") { main.findViewById<Spinner>(R.id.deposit_list_selection_spinner)?.takeIf { it.isShown } }.setSelection(1) // accounts
        idle()
        clickText(main, app.getString(R.string.add_account))
        val row = await("savings row") { main.findViewById<ViewGroup>(R.id.deposit_account_selection)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { "Rainy Day Savings" in texts(it) && it.isShown } } }
        tap(row.findViewById<View>(R.id.normal_content))
        idle()
        row.findViewById<com.welnemex.grip.widget.FloatingLabelEditText>(R.id.account_number).setText("123456789")
        row.findViewById<com.welnemex.grip.widget.FloatingLabelSpinner>(R.id.account_type_spinner).setSelection(1) // savings
        val before = server.collection(jordan.profileId, "rdcAccounts").size()
        clickText(main, app.getString(R.string.submit))
        await("enrolled at the stand-in") { server.collection(jordan.profileId, "rdcAccounts").takeIf { it.size() > before } }
    }

    /** Signs in and opens a new transfer's form from "Make a transfer" on the transfers screen. */
    private fun newTransferFormOpened(): MainActivity {
        val main = signedInMain()
        main.showTransfer()
        clickText(main, "Make a transfer")
        await("new transfer form") { main.findViewById<View>(R.id.scheduled_transfer_configuration)?.takeIf { it.isShown } }
        return main
    }

    /** On a new transfer the user taps the To row (its label, account and arrow are one tap target), picks another account from the list and submits; the stand-in holds the transfer to that account. */
    @Test
    fun transferToAnAccountPickedFromTheToRow() {
        val main = newTransferFormOpened()
        idle()
        clickText(main, app.getString(R.string.transfer_to_label))
        val picker = await("account list") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        clickText(picker, "Rewards Visa")
        await("to account shown") { main.findViewById<TextView>(R.id.to_account)?.takeIf { it.text.toString() == "Rewards Visa" } }
        main.findViewById<View>(R.id.transfer_amount).findViewById<TextView>(R.id.amount).text = "30.00"
        clickText(main, app.getString(R.string.submit))
        await("scheduled to the card") { server.collection(jordan.profileId, "transfers").firstOrNull { it.asJsonObject.get("toTransferAccountId").asString == "acct-card" } }
    }

    /** With interactive transfers (the bank schedules none), a transfer is made step by step: with no amount yet its submit is off and a touch on it does nothing; its amount a quick amount's tap, and the stand-in moves the money. */
    @Test
    fun interactiveTransferWithAQuickAmount() {
        server.institution.getAsJsonObject("abilities").addProperty("schedulableTransfers", false)
        val main = signedInMain()
        main.showTransfer()
        val checking = { server.find(jordan.profileId, "accounts", "acct-checking")!!.get("balance").asBigDecimal }
        val before = checking()
        clickText(main, "Make a transfer")
        clickText(main, "Everyday Checking")
        clickText(main, "Rainy Day Savings")
        val submit = await("amount step") { main.findViewById<View>(R.id.submit_transfer)?.takeIf { it.isShown } }
        tap(submit)
        assertTrue("no amount, no transfer", !submit.isEnabled && main.findViewById<View>(R.id.approve_transfer)?.isShown != true)
        clickText(main, "$50")
        tap(submit)
        tap(await("approve") { main.findViewById<View>(R.id.approve_transfer)?.takeIf { it.isShown && it.isEnabled } })
        await("money moved") { (before - checking()).takeIf { it.compareTo(java.math.BigDecimal(50)) == 0 } }
    }

    /** With interactive transfers, the amount typed and the keyboard's Next key (an editor action sent with no key event) leave the amount step working: submit on, and the review shows the amount. */
    @Test
    fun interactiveTransferAmountTakesTheKeyboardsNextKey() {
        server.institution.getAsJsonObject("abilities").addProperty("schedulableTransfers", false)
        val main = signedInMain()
        main.showTransfer()
        clickText(main, "Make a transfer")
        clickText(main, "Everyday Checking")
        clickText(main, "Rainy Day Savings")
        val amount = await("amount step") { main.findViewById<TextView>(R.id.finalize_amount)?.takeIf { it.isShown } }
        amount.text = "20.00"
        amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT)
        tap(main.findViewById<View>(R.id.submit_transfer).also { assertTrue("submit on", it.isEnabled) })
        await("review of the amount") { main.findViewById<TextView>(R.id.review_amount)?.takeIf { it.isShown && it.text.toString() == "$20.00" } }
    }

    private fun shownDialog() = await("dialog") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }

    /** A new transfer is made monthly from the Frequency row (its list in a dialog), and the stand-in holds a monthly transfer. */
    @Test
    fun monthlyTransferFromTheFrequencyRow() {
        val main = newTransferFormOpened()
        main.findViewById<View>(R.id.transfer_amount).findViewById<TextView>(R.id.amount).text = "55.00"
        tap(main.findViewById(R.id.more_options_toggle))
        tap(main.findViewById(R.id.frequency_container))
        clickText(shownDialog(), app.getString(R.string.monthly))
        val monthly = app.resources.getQuantityString(R.plurals.monthly_transfer_description, 1, 1)
        await("monthly shown") { main.findViewById<TextView>(R.id.frequency).takeIf { it.isShown && it.text.toString() == monthly } }
        tap(main.findViewById(R.id.submit_transfer))
        val made = await("monthly transfer") { server.collection(jordan.profileId, "transfers").map { it.asJsonObject }.firstOrNull { it.get("amount").asString == "55.00" } }
        assertEquals("Month", made.getAsJsonObject("frequency").get("unit").asString)
        await("success") { main.findViewById<View>(R.id.success)?.takeIf { it.isShown } }
    }

    /** A new transfer's accounts stop qualifying at a sync (it is told the transfer is canceled) and qualify again at the next: with the form back, the back key asks before leaving it. */
    @Test
    fun backAsksBeforeLeavingATransferWhoseAccountsCameBack() {
        val main = newTransferFormOpened()
        // Robolectric's AutofillManager has no system service behind it (a device's has), and a filled field shown again by a reload calls it.
        main.window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        val fromAccounts = server.collection(jordan.profileId, "accounts").map { it.asJsonObject }.filter { it.get("canTransferFrom").asBoolean }
        fromAccounts.forEach { it.addProperty("canTransferFrom", false) }
        app.requireUserComponent().syncUtil.sync()
        await("no accounts to transfer") { main.findViewById<View>(R.id.scheduled_transfer_empty)?.takeIf { it.isShown } }
        clickText(await("transfer canceled") { shownDialog().takeIf { app.getString(R.string.no_longer_enough_eligible_message) in texts(it) } }, app.getString(R.string.ok))
        fromAccounts.forEach { it.addProperty("canTransferFrom", true) }
        app.requireUserComponent().syncUtil.sync()
        val form = await("transfer form again") { main.findViewById<View>(R.id.scheduled_transfer_configuration)?.takeIf { it.isShown } }
        idle()
        listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
        idle()
        assertTrue("the form is left without asking", form.isShown && ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /**
     * Bill pay: a check payment sent overnight (picked from its Sends row) asks where to mail it; once the address is given, the stand-in holds the overnight payment, and its details give the arrival and the delivery fee the Overnight row promised.
     * First the row's "Schedule a date" calendar, given the year's last weekday, shows its "Sends on" and its "Arrives by" (in the new year) whole in its bar, apart.
     */
    @Test
    fun overnightPaymentAsksWhereToMailIt() {
        jordan.getAsJsonObject("billPayDelivery").addProperty("bookableDays", 270) // a year of days, so the calendar holds a year's end whatever today is
        val main = signedInMain()
        paymentOptions(main, "Sam")
        idle()
        val sends = { generateSequence(await("Sends row") { main.findViewById<View>(R.id.date_label)?.takeIf { it.isShown } }) { it.parent as? View }.first { it.isClickable } }
        tap(sends())
        clickText(shownDialog(), app.getString(R.string.schedule_a_date))
        val calendar = await("calendar") { shownDialog().findViewById<PaymentStartDateCalendarView>(R.id.calendar)?.takeIf { it.isShown } }
        val lastWeekday = generateSequence(java.time.LocalDate.now()) { it.plusDays(1) }.filter { it.dayOfWeek.value < 6 }.zipWithNext().first { (a, b) -> a.year < b.year }.first
        val day = lastWeekday.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMM d"))
        tap(await(day) { ArrayList<View>().also { calendar.calendarView.findViewsWithText(it, day, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .firstOrNull { it.contentDescription == day && shownWhole(it) } ?: null.also { calendar.calendarView.scrollBy(0, calendar.calendarView.height / 2) } })
        await("arrival in ${lastWeekday.year + 1}") { calendar.arrivalDateText.takeIf { "${lastWeekday.year + 1}" in it.text } }
        val bar = calendar.deliveryBarContainer
        listOf(calendar.processingDateText, calendar.arrivalDateText).forEach { text ->
            assertTrue("'${text.text}' whole in the bar", text.right <= bar.width - bar.paddingRight && (0 until text.lineCount).all { text.layout.getEllipsisCount(it) == 0 })
        }
        assertTrue("a gap between '${calendar.processingDateText.text}' and the arrival ring", calendar.processingDateText.right < calendar.arrivalCircle.left)
        tap(calendar.submitButton)
        tap(sends())
        val overnight = await("Overnight row") { views(shownDialog()).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Overnight" } }.parent as View
        val promised = overnight.findViewById<TextView>(R.id.payment_date).text.toString() // "Arrives Dec 17", as the row shows it
        val fee = overnight.findViewById<TextView>(R.id.payment_info).text.split(", ").first() // "$14.95" of "$14.95, By check"
        tap(overnight)
        idle()
        tap(main.findViewById<View>(R.id.submit_button).findViewById(R.id.action_button))
        val address = await("Mail to") { main.findViewById<View>(R.id.payment_payee_address)?.takeIf { it.isShown } }
        listOf(R.id.provide_payee_address to "9 Oak Ave", R.id.provide_payee_city to "Springfield", R.id.provide_payee_state to "IL", R.id.provide_payee_zip to "62701")
            .forEach { (id, text) -> address.findViewById<TextView>(id).text = text }
        idle()
        tap(address.findViewById(R.id.submit_payee_address))
        await("overnight payment") { server.collection(jordan.profileId, "payments").map { it.asJsonObject }.firstOrNull { it.getAsJsonObject("schedule").get("rushOption")?.asString == "Overnight" } }
        await("success") { main.findViewById<View>(R.id.payment_success)?.takeIf { it.isShown } }
        clickText(main, app.getString(R.string.ok))
        Thread.sleep(600) // the activity row opens the payment through NavigationDebounce (500 ms, wall clock): a user's pace
        clickText(main, "$25.00")
        val details = await("details") { main.findViewById<View>(R.id.payment_single_details)?.takeIf { it.isShown } }
        assertEquals(promised, app.getString(R.string.arrives_date, details.findViewById<TextView>(R.id.estimated_date).text))
        assertEquals(fee, details.findViewById<TextView>(R.id.review_payment_delivery_fee).takeIf { it.isShown }?.text?.toString())
    }

    /** Opens a new payment to [payee] from bill pay, enters $25.00 and shows its more options; returns the screen's content. */
    private fun paymentOptions(main: MainActivity, payee: String): View {
        val content = main.findViewById<View>(android.R.id.content)
        main.showBillPay()
        tap(await("make a payment") { main.findViewById<View>(R.id.make_a_payment) })
        clickText(content, payee)
        await("amount") { main.findViewById<TextView>(R.id.amount_input) }.text = "25.00"
        clickText(content, app.getString(R.string.more_options))
        return content
    }

    /** A monthly payment series is set up from the Frequency row (on the 25th), submitted, then opened from the activity list (its upcoming payments listed), edited and saved. */
    @Test
    fun makeAndEditAPaymentSeries() {
        val main = signedInMain()
        val content = paymentOptions(main, "Electric")
        clickText(content, app.getString(R.string.frequency_label))
        val frequencies = shownDialog()
        clickText(frequencies, app.getString(R.string.monthly))
        clickText(frequencies, "25")
        tap(frequencies.findViewById(R.id.day_selection_confirmation_button))
        tap(main.findViewById<View>(R.id.submit_button).findViewById(R.id.action_button))
        val series = await("series saved") { server.collection(jordan.profileId, "payments").map { it.asJsonObject }.firstOrNull { it.getAsJsonObject("schedule").get("frequency").asString == "Monthly" } }
        await("success") { main.findViewById<View>(R.id.payment_success)?.takeIf { it.isShown } }
        clickText(content, app.getString(R.string.ok))
        await("listed on its first payment's date") { screenTexts(main).takeIf { "send on " + java.time.LocalDate.now().let { if (it.dayOfMonth > 25) it.plusMonths(1) else it }.withDayOfMonth(25).format(java.time.format.DateTimeFormatter.ofPattern("MMM d")) in it } }
        Thread.sleep(600) // the activity row opens the series through NavigationDebounce, whose 500 ms (wall clock) began at the payee's row: a user's pace
        clickText(content, app.getString(R.string.recurring))
        await("upcoming payment") { main.findViewById<View>(R.id.payment_recurring_details)?.findViewById<View>(R.id.card_section)?.takeIf { it.isShown && "$25.00" in texts(it) } }
        Thread.sleep(600) // Edit opens the form once per 500 ms after the details opened (NavigationDebounce, wall clock): a user's pace
        clickText(content, app.getString(R.string.edit))
        await("amount") { main.findViewById<TextView>(R.id.amount_input)?.takeIf { it.isShown } }.text = "30.00"
        tap(main.findViewById<View>(R.id.submit_button).findViewById(R.id.action_button))
        await("series edited") { server.find(jordan.profileId, "payments", series.get("id").asString)!!.takeIf { it.get("amount").asString == "30.00" } }
        await("success") { main.findViewById<View>(R.id.payment_success)?.takeIf { it.isShown } }
    }
}
