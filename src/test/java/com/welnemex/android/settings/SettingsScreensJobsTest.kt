package com.welnemex.android.settings

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.generic.coproduct3.First
import com.google.gson.JsonParser
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.persistence.PushNotificationManager
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModel
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewState.DialogType
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListDialogState
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.presentation.settingslist.SwitchUserSettingsState
import com.welnemex.android.settings.presentation.versioninfo.LicenseUtil
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.view.NotificationSettingsFragment
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.noDeviceInfo
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R as GripR
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.support.navigation.SupportNavigation
import com.welnemex.grip.support.presentation.AgentDetailsState
import com.welnemex.grip.support.presentation.SupportViewModel
import com.welnemex.grip.support.view.SupportFragment
import com.welnemex.standin.StandInServer
import com.welnemex.testing.tap
import com.welnemex.testing.tapDrawerRow
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import javax.inject.Provider

/**
 * The settings list, security, version-info and support screens' view models as the running app's Dagger graph
 * (GripApplication from the manifest) builds them, for jordan signed in through the app's SignInService (which stores
 * the session and syncs) on the stand-in server; and the notifications screen's switch.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensJobsTest {

    private val app get() = RuntimeEnvironment.getApplication() as GripApplication
    private val component get() = app.requireUserComponent()

    @Before
    fun signIn() {
        StandInServer.start(port)
        // A text banking link beside the seed's links (the settings list shows the first one).
        StandInServer.state!!.institution.getAsJsonArray("links").add(JsonParser.parseString(
            """{"id": "link-text", "linkType": "TextBanking", "title": "Text banking", "description": "Bank by SMS", "url": "https://sms.riverbend.example/start"}"""))
        val request = LoginNetworkRequest("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", "jordan", "Sunny-Day-42", "device-1", noDeviceInfo, null)
        // Off the main thread, as the sign-in screen subscribes to it.
        assertEquals(SignInResult.Success, provided<SignInService>("signInServiceProvider").signIn(request).subscribeOn(Schedulers.io()).blockingGet())
    }

    @After
    fun forgetApp() {
        // The app keeps its managers in static fields: the next test's application starts afresh.
        listOf("gripUserManager", "gripUserSessionManager").forEach {
            GripApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    companion object {
        private var port = 0

        /** The app reads the server's address as it starts: each test's fresh server comes back on the same port. */
        @BeforeClass @JvmStatic
        fun startServer() {
            port = java.net.URI(StandInServer.start()).port
        }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** The rows follow the institution's abilities and links, and the user (who may switch profiles only where the institution lets). */
    @Test
    fun settingsListRowsFollowTheInstitutionAndTheUser() {
        val list = settingsList()
        // The list's first state may come before the sync has stored the institutions (no institution row yet): wait for the settled rows.
        val expected = listOf("UserProfile", "Notifications", "Security", "UserAlerts", "TravelNotices", "TextBanking", "OrganizationUsers", "InstitutionRow", "ExternalTransferAccounts",
            "AddAccount", "SendFeedback", "UserAgreements", "VersionInfo", "RemoveProfile")
        await("rows $expected") { list.rows().map { it.javaClass.simpleName }.takeIf { it == expected } }
        assertEquals(SettingsListItemType.RemoveProfile(SwitchUserSettingsState.SINGLE_USER), list.rows().last())

        val abilities = StandInServer.state!!.institution.getAsJsonObject("abilities")
        listOf("alertsEnabled", "travelNotices", "externalTransferOutbound", "externalTransferInbound", "switchUserEnabled").forEach { abilities.addProperty(it, false) }
        runBlocking(Dispatchers.IO) { component.syncRunner.executeSync() }
        await("rows after the abilities changed") { list.rows().takeIf { SettingsListItemType.UserAlerts !in it } }
        assertEquals(listOf(false, false), listOf(SettingsListItemType.TravelNotices, SettingsListItemType.ExternalTransferAccounts).map { it in list.rows() })
        assertEquals(SettingsListItemType.RemoveProfile(SwitchUserSettingsState.DISABLED), list.rows().last())
    }

    /** Version info and agreements open, dark mode is kept, a licence opens, text banking opens its link (or an error when the server refuses it). */
    @Test
    fun otherSettingsRowsOpenTheirScreensAndTextBankingItsLink() {
        // The seed's bank offers e-documents with a disclosure: once the sign-in's sync stores it, there are several agreements.
        await("document disclosure") { provided<DocumentDisclosureManager>("documentDisclosureManagerProvider").getDocumentDisclosure().orNull() }
        val list = settingsList()
        list.onSettingsListItemClicked(SettingsListItemType.VersionInfo, false)
        assertEquals(NavDslDirection(SettingsDestinations.SettingsList.toVersionInfo, SettingsDestinations.VersionInfoList.Args), list.navigation.direction())
        list.onSettingsListItemClicked(await("agreements row") { list.rows().singleOrNull { it == SettingsListItemType.UserAgreements(true) } }, false)
        assertEquals(NavDslDirection(SettingsDestinations.SettingsList.toUserAgreementList, SettingsDestinations.UserAgreementList.Args), list.navigation.direction())
        assertTrue(!component.darkModeSettingManager.isDarkModeEnabled())
        list.onSettingsListItemToggled(SettingsListItemType.ToggleableItem.DarkMode(false), true)
        assertTrue(component.darkModeSettingManager.isDarkModeEnabled())
        val licences = viewModel<VersionInfoViewModel> { provided<VersionInfoViewModel.Factory>("versionInfoViewModelFactoryProvider").create() }
        licences.onLicenseClicked(licences.viewState.value.licenses.first())
        assertEquals(CommonDestinations.CustomTab.Args(LicenseUtil.LICENSES.first().urlPath), licences.navigation.direction().args)

        val textBanking = list.rows().single { it is SettingsListItemType.TextBanking }
        list.onSettingsListItemClicked(textBanking, false)
        val opened = await("text banking link") { (list.navigation.direction().args as? CommonDestinations.CustomTab.Args)?.url?.takeIf { "sms." in it } }
        assertTrue(opened, opened.startsWith("https://sms.riverbend.example/start?display="))
        StandInServer.state!!.institution.getAsJsonArray("links").removeAll { it.asJsonObject.get("id").asString == "link-text" }
        list.onSettingsListItemClicked(textBanking, false)
        assertEquals(SettingsListDialogState.Type.INSTITUTION_LINK_ERROR, await("link error") { list.dialogState.value.dialog?.first })
    }

    /** Two-factor methods are read from the server (retried after a failure); screenshots toggle; biometrics enrol only on "enroll". */
    @Test
    fun securityTogglesForScreenshotsAndBiometrics() {
        val twoFactor = StandInServer.state!!.userByUsername("jordan")!!.getAsJsonObject("twoFactor")
        val enrollments = twoFactor.remove("enrollments")
        val security = viewModel<SettingsSecurityViewModel> { provided<SettingsSecurityViewModelFactory>("settingsSecurityViewModelFactoryProvider").create() }
        assertEquals(DialogType.ENROLLMENTS_RETRY, await("retry offered") { security.viewState.value.dialog?.first })
        twoFactor.add("enrollments", enrollments)
        security.onDialogClicked(DialogButton.POSITIVE)
        assertEquals("email", await("two-factor methods") { security.viewState.value.twoFactorEnrollmentText.orNull() })

        assertTrue(security.viewState.value.screenshotsAllowed)
        security.onScreenshotsToggled(false)
        await("screenshots off") { security.viewState.value.takeIf { !it.screenshotsAllowed } }
        assertEquals(false, provided<SecurityPreferencesManager>("provideSecurityPreferencesManagerProvider").screenshotsEnabled)

        var enrolments = 0
        security.enrollBiometrics.observeForever { enrolments++ }
        security.onBiometricToggled()
        security.onDialogClicked(DialogButton.NEGATIVE)
        security.onBiometricToggled()
        assertEquals(DialogType.BIOMETRIC_ENROLL, security.viewState.value.dialog?.first)
        security.onDialogClicked(DialogButton.POSITIVE)
        assertEquals(1 to null, enrolments to security.viewState.value.dialog)
    }

    /**
     * Support offers a call and a new conversation (no e-mail while conversations are on), the agents and the locations.
     * On the page opened from the drawer each card shows its icon and title, then its text, inset from the screen's edge; a touch on Call us dials.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun supportActions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SupportFragment().also { activity.activityComponent.fragmentComponentBuilder().build().inject(it) }
        val support = viewModel<SupportViewModel> { fragment.viewModelFactory.create() }
        val state = await("support state") { support.viewState.value?.takeIf { it.showLocationsCard && it.agentDetailsState is AgentDetailsState.Loaded } }
        assertEquals(listOf(true, null, "5555550100"), listOf(state.conversationsCardEnabled, state.contactEmail, state.phoneNumber))
        assertEquals(listOf("Dana"), (state.agentDetailsState as AgentDetailsState.Loaded).agentsEmptyStateViewState.agents.map { it.firstName })

        support.onCallCardClicked()
        assertEquals(SupportNavigation.Call("5555550100"), support.navigation.value)
        support.onEmailCardClicked()
        assertEquals(SupportNavigation.Call("5555550100"), support.navigation.value)
        support.onLocationsCardClicked()
        assertEquals(SupportNavigation.Locations, support.navigation.value)
        support.onConversationsCardClicked()
        val started = await("new conversation") { support.navigation.value as? SupportNavigation.Conversations }
        assertTrue(component.conversationsDao.getConversationSync(started.conversationId.id).isDefined())

        tapDrawerRow(activity, activity.getString(GripR.string.support))
        val page = await("support cards") { activity.findViewById<ViewGroup>(GripR.id.supportItemsRecyclerView)?.takeIf { it.childCount == 3 } }
        val cards = (0 until page.childCount).map(page::getChildAt).filter { it.findViewById<View>(GripR.id.titleTextView) != null }
        fun View.box(id: Int) = findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val inset = (16 * activity.resources.displayMetrics.density).toInt()
        cards.forEach { card ->
            val (icon, title, body) = listOf(GripR.id.iconImageView, GripR.id.titleTextView, GripR.id.bodyTextView).map(card::box)
            assertTrue("icon $icon, title $title, body $body", icon.top < title.bottom && title.bottom <= body.top && minOf(title.left, body.left) >= inset)
        }
        tap(cards.first { it.findViewById<TextView>(GripR.id.titleTextView).text == activity.getString(GripR.string.call_us) })
        assertEquals("tel:5555550100", await("dialer") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }.dataString)
    }

    /**
     * The notifications switch shows the push setting and a tap on its row turns it off and on again. The setting
     * itself is OneSignal's subscription (no OneSignal service here), so the screen gets a small manager of its own.
     */
    @Test
    fun notificationsSwitchTurnsPushOffAndOn() {
        val push = object : PushNotificationManager { override var isUserNotificationsEnabled = true }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = NotificationSettingsFragment(push)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        val switch = screen.requireView().findViewById<CompoundButton>(R.id.notifications_switch)
        assertTrue(switch.isChecked)
        tap(screen.requireView().findViewById(R.id.notifications_switch_row))
        assertEquals(false to false, switch.isChecked to push.isUserNotificationsEnabled)
        tap(switch)
        assertTrue(push.isUserNotificationsEnabled)
    }

    /** What the session component provides to the app's screens (it exposes these only to its fragment factories). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(field: String): T =
        (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<*>).get() as T

    private fun settingsList(): SettingsListViewModel {
        val list = viewModel<SettingsListViewModel> { provided<SettingsListViewModel.Factory>("settingsListViewModelFactoryProvider").create() }
        await("settings rows") { list.viewState.value.takeIf { !it.isLoading } }
        return list
    }

    private fun SettingsListViewModel.rows() = viewState.value.renderableListItems.filterIsInstance<RenderableSettingsListItem.Row>().map { it.settingsListItemType }

    private fun NavigationLiveEvent.direction() = (value as First).a

    private inline fun <reified T : ViewModel> viewModel(factory: () -> ViewModelProvider.Factory): T = factory().create(T::class.java)

    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
