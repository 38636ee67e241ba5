package com.welnemex.grip

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.welnemex.android.ach.AchDestinations
import com.welnemex.android.common.navigation.PARCELABLE_KEY
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.navigation.drawer.navigateToAchPayments
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment
import com.welnemex.grip.smallbusiness.achbatch.dialog.EffectiveDateSelectionDialogFragment
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionDialogFragment
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import com.welnemex.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings rows, cards, travel notices, alerts, wires, ACH batches and developer options as jordan uses them from
 * MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsCardsAndBusinessJobsTest : SignedInAppTest() {

    /** The travel notices row opens its screen (its cards read in full, from the first row on). */
    @Test
    fun settingsRowOpensTravelNoticesWithEveryCard() {
        val main = signedInMain()
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.settings))
        tapRow(main, app.getString(R.string.travel_notices))
        await("travel notices") { main.findViewById<View>(R.id.addNoticeButton)?.takeIf { it.isShown } }
    }

    /**
     * Settings > Security's "Sign in with biometrics" switch, touched at its centre, reaches the app: with nothing
     * enrolled on the device it offers enrolment, whose Enroll opens the device's own enrolment.
     */
    @Test
    fun biometricSwitchOffersEnrolment() {
        val main = signedInMain()
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.settings))
        tap(await("security row") { viewWithText(content(main), app.getString(R.string.security_settings)) }.let(::clickable))
        tap(await("biometrics switch") { main.findViewById<View>(R.id.biometric_sign_in_switch)?.takeIf { it.isShown } })
        val offer = await("enrol offer") { fragments(main.supportFragmentManager).firstOrNull { it is ViewStateConfirmationDialogFragment }?.view?.takeIf { app.getString(R.string.set_up_biometric_sign_in) in texts(it) } }
        tap(offer.findViewById(R.id.positive_button))
        await("device enrolment") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action in setOf(Settings.ACTION_BIOMETRIC_ENROLL, Settings.ACTION_SECURITY_SETTINGS) } }
    }

    /** Card management, opened from the checking account, locks the debit card and unlocks it again. */
    @Test
    fun cardLockedAndUnlocked() {
        val main = signedInMain()
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.accounts))
        await("account list") { fragments(main.supportFragmentManager).firstOrNull { it is com.welnemex.android.account.view.AccountListFragment && it.isResumed } }
        tapRow(main, "Everyday Checking")
        tapRow(main, app.getString(R.string.card_management))
        fun toggle() = await("debit card row") { main.findViewById<com.welnemex.grip.cardmanagement.CardManagementRowView>(R.id.card_row)?.statusToggle?.findViewById<View>(R.id.toggle_switch)?.takeIf { it.isShown && it.isEnabled } }
        fun status() = server.collection(jordan.profileId, "cards").first { it.asJsonObject.get("id").asString == "card-debit" }.asJsonObject.get("status").asString
        toggle().performClick()
        dialogButton(R.id.positive_button).performClick() // "Lock this card?"
        await("card locked") { status().takeIf { it == "Locked" } }
        await("lock drawn") { toggle().takeIf { viewWithText(content(main), "Locked") != null } }.performClick()
        await("card unlocked") { status().takeIf { it == "Active" } }
    }

    /** A travel notice is added for the debit card from Settings. */
    @Test
    fun travelNoticeAdded() {
        val main = signedInMain()
        main.showSettings()
        tapRow(main, app.getString(R.string.travel_notices))
        await("travel notices") { main.findViewById<View>(R.id.addNoticeButton)?.takeIf { it.isShown } }.performClick()
        await("debit card") { viewWithText(content(main), "Debit Card (x4821)") }.let { (it.parent as View).findViewById<View>(R.id.cardCheck) }.performClick()
        main.findViewById<EditText>(R.id.destinationInputText).setText("Lisbon")
        main.findViewById<View>(R.id.dateSelection).performClick()
        val calendar = await("calendar") { fragments(main.supportFragmentManager).firstOrNull { it is com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment }?.view?.takeIf { clickableItems(it).size > 2 } }
        tap(clickableItems(calendar).first())
        settle() // the days are bound again with the selection
        tap(clickableItems(calendar)[1])
        settle()
        calendar.findViewById<View>(R.id.selectionConfirmationButton).performClick()
        await("save enabled") { main.findViewById<BodyFooterButtonView>(R.id.saveButton)?.takeIf { it.isButtonEnabled } }.clickButton()
        val notice = await("notice on the debit card") { server.collection(jordan.profileId, "cards").first { it.asJsonObject.get("id").asString == "card-debit" }.asJsonObject.getAsJsonObject("travelNotice") }
        assertEquals("Lisbon", notice.get("comment").asString)
    }

    /**
     * The legacy "Add alert" dialog settles, and a balance alert is added with its amount; it goes by in-app
     * message, and a tap on the dialog's "Email" row adds e-mail.
     */
    @Test
    fun legacyBalanceAlertAdded() {
        val main = signedInMain()
        main.showManageAlertsForAccount("acct-checking")
        tapRow(main, app.getString(R.string.balance_and_transactions_amounts))
        tapRow(main, app.getString(R.string.add_alert_with_plus_prefix))
        val dialog = await("add alert dialog") { fragments(main.supportFragmentManager).firstOrNull { it is com.welnemex.grip.alert.ConfigureAlertDialogFragment }?.view }
        dialog.findViewById<View>(R.id.add_balance_alert_view).findViewById<EditText>(R.id.amount).setText("500")
        val add = await("add enabled") { dialog.findViewById<View>(R.id.positive_button).takeIf { it.isEnabled } }
        tapRow(dialog, app.getString(R.string.email))
        await("e-mail checked") { dialog.findViewById<android.widget.CheckBox>(R.id.notify_by_email_check_box).takeIf { it.isChecked } }
        add.performClick()
        val added = await("alert added") { server.collection(jordan.profileId, "accountAlerts").map { it.asJsonObject }.firstOrNull { it.get("alertId").asString != "alert-low-1" } }
        assertEquals(500, added.get("value").asBigDecimal.toInt())
        assertEquals(setOf("EMAIL", "PUSH"), added.getAsJsonArray("selectedChannels").map { it.asString }.toSet())
    }

    /** A ready wire is approved with jordan's wire PIN (hidden as it is typed). */
    @Test
    fun wireApprovedWithPin() {
        val main = signedInMain()
        main.showWires()
        tap(await("wire list") { viewWithText(content(main), "Flour Supplier Invoice 4471") }.let(::clickable))
        await("PIN entry") { main.findViewById<EditText>(R.id.pin) }.apply { setText("2468") }
            .also { assertTrue("PIN hidden as typed", it.transformationMethod is android.text.method.PasswordTransformationMethod) }
        tap(await("approve enabled") { main.findViewById<BodyFooterButtonView>(R.id.approve)?.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        await("wire transmitted") { server.collection(jordan.profileId, "wires").firstOrNull { it.asJsonObject.get("status").asString == "Transmitted" } }
            .also { assertEquals("wire-flour", it.asJsonObject.get("wireId").asString) }
    }

    /**
     * Unlocked in version info (its version line is drawn by Compose, so its taps go to the screen's
     * model), the developer options row opens the right drawer, whose "ACH batch list" flag opens ACH batches; a batch
     * is approved once its offset account and an effective date are picked on its screen. Under "ACH transfers"
     * a batch's row, active or in the history, opens that batch's details.
     */
    @Test
    fun developerOptionsOpenAndAchBatchApproved() {
        val main = signedInMain()
        main.showSettings()
        tapRow(main, app.getString(R.string.version_info))
        val versionInfo = await("version info") { visibleFragment(main) as? VersionInfoFragment }
        repeat(5) { versionInfo.viewModel.onVersionClicked() }
        val dialog = await("password dialog") { versionInfo.childFragmentManager.fragments.firstOrNull()?.view }
        dialog.findViewById<EditText>(R.id.password).setText("devpass")
        dialog.findViewById<View>(R.id.submit).performClick()
        await("unlocked") { versionInfo.childFragmentManager.fragments.takeIf { it.isEmpty() } }
        main.showSettings()
        tapRow(main, app.getString(R.string.developer_options))
        val drawer = main.findViewById<View>(R.id.right_drawer)
        // The drawer slides open as it is drawn (Robolectric draws nothing): its opening state shows that it was opened.
        await("developer options drawer opening") { drawer.layoutParams.let { lp -> lp.javaClass.getDeclaredField("openState").apply { isAccessible = true }.getInt(lp) }.takeIf { it != 0 } }
        // The sliding drawer stays INVISIBLE until it is drawn: its row is tapped where it stands.
        viewWithText(drawer, "ACH batch list", shownOnly = false)!!.let(::clickable).performClick()

        val drawers = drawer.parent as androidx.drawerlayout.widget.DrawerLayout
        drawers.closeDrawers() // as a user closes it, to reach the screen below
        await("drawer closed") { drawers.takeIf { !it.isDrawerVisible(drawer) } }
        app.requireUserComponent().syncUtil.sync()
        await("ACH enabled") { main.also { it.showAchBatch() }.let { viewWithText(content(it), "Biweekly Payroll") } }.let(::clickable).performClick()
        val approve = await("batch detail") { main.findViewById<BodyFooterButtonView>(R.id.approve)?.takeIf { it.isShown } }
        assertTrue(!approve.isButtonEnabled)
        settle() // the details fade in (a transition) before a finger can pick their rows
        tap(main.findViewById(R.id.effective_date_container))
        val dates = await("effective dates") { fragments(main.supportFragmentManager).firstOrNull { it is EffectiveDateSelectionDialogFragment }?.view?.takeIf { clickableItems(it).isNotEmpty() } }
        tap(clickableItems(dates).first())
        tap(main.findViewById(R.id.offset_account_container))
        val offsets = await("offset accounts") { fragments(main.supportFragmentManager).firstOrNull { it is OffsetAccountSelectionDialogFragment }?.view?.takeIf { clickableItems(it).isNotEmpty() } }
        tap(clickableItems(offsets).first())
        tap(await("approve enabled") { approve.takeIf { it.isButtonEnabled } }.findViewById(R.id.action_button))
        await("batch initiated") { server.collection(jordan.profileId, "achBatches").firstOrNull { it.asJsonObject.get("status").asString == "Initiated" && it.asJsonObject.get("id").asString == "achb-payroll" } }
        // the success page has come in and the batch's details have been dropped behind it
        await("success page") { fragments(main.supportFragmentManager).takeIf { f -> f.any { it is AchBatchSuccessFragment } && f.none { it is AchBatchDetailFragment } } }
        main.navigateToAchPayments()
        tap(await("active batch row") { main.findViewById<View>(R.id.activeList)?.let { viewWithText(it, "Biweekly Payroll") } })
        assertEquals("achb-payroll", await("active batch details") { visibleFragment(main)?.arguments?.get(PARCELABLE_KEY) as? AchDestinations.Ach.ActiveAchBatchDetails.Args }.achBatchId)
        main.onBackPressedDispatcher.onBackPressed()
        tap(await("history tab") { content(main).findViewById<TabLayout>(R.id.tabs)?.getTabAt(1)?.view?.takeIf { it.isShown } })
        tap(await("historical batch row") { main.findViewById<View>(R.id.historyList)?.let { viewWithText(it, "Catering Deposits") } })
        assertEquals("achh-2", await("historical batch details") { visibleFragment(main)?.arguments?.get(PARCELABLE_KEY) as? AchDestinations.Ach.HistoricalAchBatchDetails.Args }.achBatchHistoryEventId)
    }

    /** The debit card's controls (alerts and protections) notify for all transactions, and the stand-in keeps it. */
    @Test
    fun cardControlsSet() {
        val main = signedInMain()
        main.showAccount(com.welnemex.android.account.model.AccountId("acct-checking"))
        tapRow(main, app.getString(R.string.card_management))
        tapRow(main, app.getString(R.string.alerts_and_protections))
        await("all transactions toggle") { main.findViewById<View>(R.id.all_transactions_toggle)?.findViewById<View>(R.id.toggle_switch)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        await("rule on the stand-in") { server.collection(jordan.profileId, "cards").first { it.asJsonObject.get("id").asString == "card-debit" }.asJsonObject
            .getAsJsonObject("advancedRules").getAsJsonObject("configurations").get("allTransactions").asString.takeIf { it != "NONE" } }
    }

    /** The debit card's travel notice is edited (a new destination saved) and then deleted from its menu. */
    @Test
    fun travelNoticeEditedAndDeleted() {
        fun debitCard() = server.collection(jordan.profileId, "cards").first { it.asJsonObject.get("id").asString == "card-debit" }.asJsonObject
        val start = java.time.LocalDate.now().plusDays(3)
        debitCard().add("travelNotice", com.google.gson.JsonParser.parseString("""{"comment":"Porto","startDate":"$start","endDate":"${start.plusDays(4)}"}"""))
        val main = signedInMain()
        main.showSettings()
        tapRow(main, app.getString(R.string.travel_notices))
        fun edit(destination: String) = await("notice's edit button") { main.findViewById<View>(R.id.notice)?.takeIf { it.findViewById<TextView>(R.id.destinationText).text.toString() == destination }?.findViewById<View>(R.id.editButton)?.takeIf { it.isShown } }.performClick()
        edit("Porto")
        await("destination") { main.findViewById<EditText>(R.id.destinationInputText)?.takeIf { it.text.toString() == "Porto" } }.setText("Madrid")
        await("save enabled") { main.findViewById<BodyFooterButtonView>(R.id.saveButton)?.takeIf { it.isButtonEnabled } }.clickButton()
        await("notice edited") { debitCard().getAsJsonObject("travelNotice")?.takeIf { it.get("comment").asString == "Madrid" } }
        edit("Madrid")
        await("delete in the toolbar") { main.findViewById<View>(R.id.delete)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        dialogButton(R.id.positive_button).performClick()
        await("notice deleted") { debitCard().takeIf { !it.has("travelNotice") } }
    }

    /** Every day of the allowed range takes a tap on the travel-notice calendar, Sundays too (an end on a Sunday is drawn as its own). */
    @Test
    fun travelNoticeCalendarTakesSundays() {
        val today = org.joda.time.LocalDate.now()
        val sunday = today.plusDays(7 - today.dayOfWeek % 7)
        val controller = com.welnemex.grip.travelnotice.view.TravelNoticeDateSelectionController {}.apply { populate(today, today.plusYears(1), today, null) }
        assertTrue(controller.buildCellModel(sunday).isSelectable)
        assertTrue(!controller.buildCellModel(today.minusDays(1)).isSelectable)
    }

    /** User alerts are listed from Settings and the new-device sign-in alert is turned on for push. */
    @Test
    fun userAlertChanged() {
        val main = signedInMain()
        main.showSettings()
        tapRow(main, app.getString(R.string.user_alerts))
        tapRow(main, "New device sign-in")
        changeAlertChannel(main, R.id.push_channel_toggle)
        await("push on at the stand-in") { server.users.getValue(jordan.profileId).getAsJsonArray("userAlertConfig").map { it.asJsonObject }
            .first { it.get("alertType").asString == "NewDeviceSignIn" }.getAsJsonObject("enabled").takeIf { it.get("push").asBoolean } }
    }

    /** The checking account's alert categories and their alerts are listed, and the low-balance alert is sent by push too. */
    @Test
    fun accountAlertChanged() {
        val main = signedInMain()
        main.showManageAlertsForAccount("acct-checking")
        tapRow(main, "Balance")
        Thread.sleep(600) // rows navigate through NavigationDebounce, which drops a second tap within 500 ms
        tapRow(main, "Low balance")
        changeAlertChannel(main, R.id.push_channel_toggle)
        await("push on at the stand-in") { server.collection(jordan.profileId, "accountAlertConfigs").map { it.asJsonObject }.first { it.get("id").asString == "acct-checking" }
            .getAsJsonArray("alerts").map { it.asJsonObject }.first { it.get("alertType").asString == "LowBalance" }.getAsJsonObject("enabled").takeIf { it.get("push").asBoolean } }
    }

    /** Business: an organization admin's "Manage users" row (the bank offers user management) lists the organization's users; a user's permissions open from their overview, and a group's details close. */
    @Test
    fun organizationUsersListedFromSettings() {
        val main = signedInMain()
        main.showSettings()
        tap(await("Manage users row") { viewWithText(content(main), app.getString(R.string.manage_users)) }.let(::clickable))
        tap(await("users") { viewWithText(content(main), "Casey Morgan") }.let(::clickable))
        val permissions = await("user overview") { main.findViewById<View>(R.id.permissions_button)?.takeIf { it.isShown } }
        settle() // the overview fades in
        Thread.sleep(600) // rows navigate through NavigationDebounce, which drops a second tap within 500 ms
        tap(permissions)
        Thread.sleep(600)
        val info = { viewWithText(content(main), "ACH")?.let { (it.parent as View).findViewById<View>(R.id.info_button) } }
        val details = await("ACH permissions' details") { // tapped again while the list settles (a tap during its fade-in or rebind is lost)
            fragments(main.supportFragmentManager).firstOrNull { it is com.welnemex.android.organization.view.EntitlementGroupDetailsFragment }?.view?.takeIf { "Initiate ACH batches" in texts(it) }
                ?: null.also { info()?.let(::tap); Thread.sleep(600) } }
        tap(details.findViewById(R.id.close))
        await("details closed") { fragments(main.supportFragmentManager).none { it is com.welnemex.android.organization.view.EntitlementGroupDetailsFragment }.takeIf { it } }
    }

    /** Turns the channel [toggle] of the open alert type sheet over and saves it. */
    private fun changeAlertChannel(main: MainActivity, toggle: Int) {
        val sheet = await("alert type sheet") { fragments(main.supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById<View>(toggle) }?.takeIf { it.isShown && it.isEnabled } }
        tap(sheet)
        tap(sheet.rootView.findViewById(R.id.save_button))
    }

    /**
     * The profile's e-mail screen (behind the password check) keeps Save off for a malformed address
     * (StringUtil.isEmailValid), so none reaches the bank; a well-formed one is saved at the stand-in. The update reads no
     * refusal of its own for an address (KtorUserProfileNetworkService.updateUserEmail: any status but 202, 204, 403 and
     * 503 is the generic "Something went wrong on our end").
     */
    @Test
    fun profileEmailRefusedWhenMalformed() {
        val main = signedInMain()
        main.showSettings()
        await("profile row") { main.findViewById<View>(R.id.username)?.takeIf { it.isShown } }.let(::clickable).performClick()
        val editEmail = await("edit e-mail") { main.findViewById<View>(R.id.edit_email)?.takeIf { it.isShown } }
        Thread.sleep(600) // a single-click listener drops a tap within 500 ms of the row's
        editEmail.performClick()
        await("password check") { main.findViewById<TextView>(R.id.password)?.takeIf { it.isShown } }.text = jordan.get("password").asString
        main.findViewById<View>(R.id.submit).findViewById<View>(R.id.action_button).performClick()
        val field = await("e-mail field") { main.findViewById<EditText>(R.id.email_editing_input)?.takeIf { it.isShown } }
        val save = main.findViewById<BodyFooterButtonView>(R.id.email_editing_save)
        field.setText("jordan.mail.example")
        await("malformed address typed") { true }
        assertTrue(!save.isButtonEnabled)
        field.setText("jordan.lee@mail.example")
        await("save enabled") { save.takeIf { it.isButtonEnabled } }.clickButton()
        await("e-mail saved") { server.users.getValue(jordan.profileId).getAsJsonObject("profile").get("email").asString.takeIf { it == "jordan.lee@mail.example" } }
    }

    /**
     * Where the bank requires a profile, Settings > the profile row opens the aggregation-only user's profile page:
     * a name and e-mail changed there are saved at the stand-in (Save stays off for an address with no domain), and a
     * touch on the photo, which this user has none of (the bank answers 404), offers its choices. "Take photo"
     * (camera allowed) starts the camera on a file of the app's own provider; the picture taken there opens the crop page.
     */
    @Test
    fun aggregationProfileEditedFromSettings() {
        val main = signedInMain()
        server.institution.getAsJsonObject("abilities").addProperty("requiresUserProfile", true)
        app.requireUserComponent().syncUtil.sync()
        await("profile required") { com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider().provideData().abilities.requiresUserProfile.takeIf { it } }
        com.welnemex.testing.tapDrawerRow(main, app.getString(R.string.settings))
        tap(await("profile row") { main.findViewById<View>(R.id.username)?.takeIf { it.isShown } }.let(::clickable))
        val page = await("profile page") { main.findViewById<View>(R.id.profile_view_root)?.takeIf { it.isShown && "Jordan" in texts(it) } }
        val save = page.findViewById<View>(R.id.save)
        fun type(id: Int, text: String) = page.findViewById<EditText>(id).also(::tap).setText(text)
        type(R.id.first_name, "Jordy")
        type(R.id.last_name, "Leigh")
        type(R.id.email, "jordy.leigh@")
        await("address typed") { true }
        assertTrue(!save.isEnabled)
        type(R.id.email, "jordy.leigh@mail.example")
        tap(await("save enabled") { save.takeIf { it.isEnabled } })
        await("profile saved") { jordan.getAsJsonObject("profile").takeIf { p -> listOf("firstName", "lastName", "email").map { p.get(it).asString } == listOf("Jordy", "Leigh", "jordy.leigh@mail.example") } }
        tap(page.findViewById(R.id.profile_photo_container))
        val choices = await("photo choices") { fragments(main.supportFragmentManager).firstNotNullOfOrNull { it.view?.takeIf { v -> listOf(R.id.photo_library, R.id.take_photo).all { v.findViewById<View>(it)?.let { c -> c.isShown && c.height > 0 } == true } } } }
        listOf(R.id.photo_library, R.id.take_photo).forEach { assertTrue("choice 48dp tall", choices.findViewById<View>(it).height >= 48 * app.resources.displayMetrics.density) }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        tap(choices.findViewById(R.id.take_photo))
        val camera = await("camera") { generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE } }.intent
        val photo = camera.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://${app.packageName}.fileProvider", "${photo.scheme}://${photo.authority}")
        app.contentResolver.openOutputStream(photo)!!.use { android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        await("crop page with the photo") { main.findViewById<com.yalantis.ucrop.view.UCropView>(R.id.crop_view)?.takeIf { it.isShown && it.cropImageView.drawable != null } }
    }

    /** The seeded legacy low-balance alert's row tells its amount and channel. */
    @Test
    fun legacyAlertRowShowsAmountAndChannel() {
        val main = signedInMain()
        main.showManageAlertsForAccount("acct-checking")
        tapRow(main, app.getString(R.string.balance_and_transactions_amounts))
        await("legacy alert row") { viewWithText(content(main), "When balance is below $100, notify by email") }
    }

    /** The seeded low-balance alert, opened by a tap on its row, is saved with a new amount and then removed. */
    @Test
    fun legacyAlertEditedAndDeleted() {
        val main = signedInMain()
        main.showManageAlertsForAccount("acct-checking")
        tapRow(main, app.getString(R.string.balance_and_transactions_amounts))
        fun alert() = server.collection(jordan.profileId, "accountAlerts").map { it.asJsonObject }.firstOrNull { it.get("alertId").asString == "alert-low-1" }
        fun editDialog(summary: String): View {
            tap(await("legacy alert row") { viewWithText(content(main), summary) }.let(::clickable))
            return await("edit dialog") { fragments(main.supportFragmentManager).firstOrNull { it is com.welnemex.grip.alert.ConfigureAlertDialogFragment }?.view?.takeIf { it.isShown } }
        }
        val dialog = editDialog("When balance is below $100, notify by email")
        dialog.findViewById<View>(R.id.edit_balance_alert_view).findViewById<EditText>(R.id.amount).setText("250")
        tap(await("save enabled") { dialog.findViewById<View>(R.id.positive_button).takeIf { it.isEnabled } })
        await("alert edited") { alert()?.takeIf { it.get("value").asBigDecimal.toInt() == 250 } }
        Thread.sleep(600) // rows navigate through NavigationDebounce, which drops a second tap within 500 ms
        tap(editDialog("When balance is below $250, notify by email").findViewById(R.id.negative_button))
        await("alert deleted") { true.takeIf { alert() == null } }
    }

    /** The checking account's settings (from its Settings button) show its rows above Save; hiding it in the app is saved at the stand-in. */
    @Test
    fun accountHiddenFromItsSettings() {
        val main = signedInMain()
        main.showAccount(com.welnemex.android.account.model.AccountId("acct-checking"))
        tapRow(main, app.getString(R.string.settings))
        tapRow(main, app.getString(R.string.show_in_app))
        await("save") { main.findViewById<View>(R.id.save)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        await("account hidden at the stand-in") { server.collection(jordan.profileId, "accounts").map { it.asJsonObject }.first { it.get("id").asString == "acct-checking" }.takeIf { it.get("hidden").asBoolean } }
    }

    /** Runs the screen's animations out, frame by frame, as a user waits for them. */
    private fun settle() = repeat(30) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }

    private fun visibleFragment(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragment_frame))?.childFragmentManager?.primaryNavigationFragment

    private fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun clickableItems(view: View): List<View> = when {
        view.hasOnClickListeners() && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { clickableItems(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun content(main: MainActivity): View = main.findViewById(R.id.fragment_frame)

    /** Taps the settings row named [name] where its item makes it clickable. */
    private fun tapRow(main: MainActivity, name: String) = tapRow(content(main), name)

    private fun tapRow(list: View, name: String) =
        await("$name row") { viewWithText(list, name)?.let(::clickable) ?: null.also { recyclers(list).forEach { it.scrollBy(0, 300) } } }.performClick()

    private fun recyclers(view: View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun viewWithText(view: View, text: String, shownOnly: Boolean = true): View? = when {
        view is TextView && view.text.toString() == text && (view.isShown || !shownOnly) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text, shownOnly) }
        else -> null
    }

    /** The nearest view from [view] up that takes taps. */
    private fun clickable(view: View): View =
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
}
