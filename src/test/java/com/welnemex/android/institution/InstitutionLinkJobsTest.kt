/*
 * Runs the institution-related view models, use cases and screens under Robolectric against a
 * StandInServer, acting for the seeded user jordan. Construction fetches the primary institution
 * and the accounts from the server once. Local data sources then serve that data, while links,
 * account numbers, rewards and profile data are requested from the server. Rx work runs on
 * trampoline schedulers and coroutines on unconfined, so most results are read right after a call.
 * Tests that depend on okhttp threads or the main looper poll instead. Tests that start
 * MainActivity run with GripApplication, whose static user state is cleared after each test.
 */
package com.welnemex.android.institution

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.institutionlink.navigation.ParcelableInstitutionLinkCard
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment
import com.welnemex.testing.await
import org.robolectric.Robolectric
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.organization.network.KtorOrganizationNetworkService
import com.welnemex.android.organization.persistence.OrganizationLocalDataSource
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModel
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import arrow.core.Either
import arrow.core.Some
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountNumber
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModel
import com.welnemex.android.account.presentation.balances.AccountBalancesViewState
import com.welnemex.android.account.usecase.GetAccountNumberResult
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.GetAccountRewardsResult
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModel
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewState
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.network.InstitutionLinkApi
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.InstitutionLinkCardResult
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.Params
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.sharedpreferences.SharedPreferencesDeveloperOptionsManager
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.BaseAddConnectionViewModel
import com.welnemex.grip.account.ConnectionProcess
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Institution links, account details and the institution-driven screens of jordan, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstitutionLinkJobsTest {

    /**
     * Each test instance starts its own server; stop runs after each test.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * All three current-user lookups answer jordan, in the forms the different use cases ask for.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan }, "readCurrentUserWelnemexId" to { Some(jordan) }, "readCurrentUserId" to { UserId(jordan) })
    private val syncApi = api<SyncApi>(url, SyncApi, session.client)
    private val accountApi = api<AccountApi>(url, AccountApi, session.client)
    /**
     * Blocks during construction to fetch the primary institution, with no etag passed.
     */
    private val primary = runBlocking { syncApi.getPrimaryInstitution(jordan, "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", null).await().body(PrimaryInstitutionResult::class.java).institution }
    /**
     * Accounts are keyed by their id string, so a fake can look one up through AccountId.id.
     */
    private val accounts = runBlocking { syncApi.getAccounts(jordan, null).await().body(AccountResultsVo::class.java).accounts.associateBy { it.id.id } }
    /**
     * The link service's TaskManager has no-op callbacks and runs on unconfined.
     */
    private val links: InstitutionLinkService = InstitutionLinkService.newInstance(api(url, InstitutionLinkApi, session.client), errors, UserId(jordan), TaskManager({}, {}, unconfined))
    /**
     * Serves the primary institution fetched above, once as a value and once as a one-item flow.
     */
    private val institutions = fake<com.welnemex.android.institution.persistence.InstitutionLocalDataSource>(
        "getPrimaryInstitution" to { primary }, "observePrimaryInstitution" to { flowOf(primary) })
    /**
     * Both schedulers are trampoline, so Rx work runs on the calling thread before the call
     * returns.
     */
    private val trampoline = fake<com.welnemex.android.utils.SchedulerProvider>("ui" to { Schedulers.trampoline() }, "io" to { Schedulers.trampoline() })
    private val context get() = RuntimeEnvironment.getApplication()

    @After fun stop() {
        // Stops the server before the app's statics are cleared.
        StandInServer.stop()
        // The app keeps its users and their sessions in statics: the next test's app starts with none of this one's.
        listOf("gripUserManager", "gripUserSessionManager").forEach { GripApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    /**
     * Each call of the helper builds a new view model, asks for the URL and reads the state
     * straight away. This works only because the work completes inside getActionUrl.
     */
    @Test fun pluginCardAndDrawerLinksOpenAFreshSsoAddress() {
        // The plugin card's action, a drawer SSO link: both ask the service for the link's mobile address.
        fun action(id: String) = PluginCardActionViewModel(ObservePluginCardActionUrlUseCase(links, unconfined), Either.Right(InstitutionLinkId(id)))
            .apply { getActionUrl() }.viewState.value
        val opened = action("link-credit-score") as PluginCardActionViewState.SuccessGetActionUrl
        // The URL is the assertion message, so a mismatch shows what came back.
        assertTrue(opened.url, opened.url.startsWith("https://sso.riverbend.example/credit-score?display=mobile&token="))
        // A link id the server does not have yields the error state rather than an exception.
        assertEquals(PluginCardActionViewState.ErrorGetActionUrl, action("link-gone"))
    }

    @Test fun accountDetailsShowTheBalanceBreakdownFullNumberAndRewards() = runBlocking {
        // The balances dialog lists the hold behind the available balance.
        val balances = AccountBalancesInformationViewModel(AccountId("acct-checking"),
            GetAccountUseCase(fake("getAccount" to { a -> accounts[(a[0] as AccountId).id] })), GetPrimaryInstitutionUseCase(institutions), unconfined)
        // The view model loads in its constructor, so the state is read at once.
        val loaded = balances.viewState.value as AccountBalancesViewState.Loaded
        // Each hold is an amount and a label resolved against the context. The checking account
        // has exactly one hold.
        assertEquals(listOf("$60.00" to context.getString(R.string.hold_balance)), loaded.holdItems.map { (amount, label) -> amount.provideString(context) to label.provideString(context) })
        // The full number; an account the server does not know has none to show.
        val number = GetAccountNumberUseCase(accountApi, userDao, errors, unconfined)
        // The full number comes from the server, not from the stored accounts.
        assertEquals(GetAccountNumberResult.Success(AccountNumber("100200304821")), number.run(AccountId("acct-checking")))
        assertEquals(GetAccountNumberResult.UnmaskedNotAvailable, number.run(AccountId("acct-closed")))
        // Rewards: the checking account's requirements; savings has none.
        val rewards = GetAccountRewardsUseCase(accountApi, userDao, errors, unconfined)
        val earned = (rewards.run(AccountId("acct-checking")) as GetAccountRewardsResult.Success).accountRewards
        // Requirements keep the server's order, each paired with whether it is met.
        assertEquals(listOf("Debit card purchases" to false, "E-statements" to true), earned.rewardRequirements.map { it.label to it.isMet })
        assertEquals(GetAccountRewardsResult.NoRewards, rewards.run(AccountId("acct-savings")))
    }

    @Test fun creditCardFeaturesPickACardThenOpenItsAccountLink() = runBlocking {
        // The link's credit cards, then the chosen card's address; the same account-level link from account details.
        val link = InstitutionLinkId("link-card-features")
        // blockingGet waits for the Rx result holding the link's cards.
        val cards = (links.getCardsForLink(link).blockingGet() as InstitutionLinkCardResult.Success).cards
        assertEquals(listOf("acct-card"), cards.map { it.accountId.id })
        // A new GripApplication serves as the Application argument, and the view model's Rx work
        // runs on trampoline.
        val chooser = InstitutionLinkCardSelectionViewModel(GripApplication(), link, cards, links, trampoline)
        chooser.onCardSelected(cards[0].accountId)
        // Selecting a card fetches that account's URL for the link and publishes it in
        // launchInstitutionLinkUrl.
        assertTrue(chooser.launchInstitutionLinkUrl.value!!.startsWith("https://sso.riverbend.example/card-features?account=acct-card&display=mobile"))
        val forAccount = GetInstitutionLinkForAccountUrlUseCase(links, unconfined)
        // For the same link and another account, the URL carries the account id passed in Params.
        assertTrue((forAccount.run(Params(link, AccountId("acct-checking"))) as GetInstitutionLinkForAccountUrlUseCaseResult.Success).url.contains("account=acct-checking"))
        // An account the server does not know: the chooser shows its error dialog.
        chooser.onCardSelected(AccountId("acct-closed"))
        // After the failed lookup, progress is off and a confirmation dialog is set.
        assertEquals(false, chooser.viewState.value.showProgress)
        assertTrue(chooser.viewState.value.confirmationDialogViewState != null)
    }

    /** MainActivity as the app opens it for jordan, the device's user. */
    private fun signedInMain(): MainActivity {
        // The cast works only with GripApplication as the application. Every stored user is given
        // jordan's id, so the activity opens for him.
        val users = (context as GripApplication).userManager
        users.setAllUsers(users.getAllUsers().mapValues { it.value.copy(userId = Some(jordan)) })
        // setup takes the activity through creation to the resumed state before it is returned.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The fragment is made through newInstance and added to a running MainActivity.
     */
    @Test @Config(application = GripApplication::class)
    fun cardSelectionMadeByItsNewInstanceListsTheLinksCards() {
        // The card selection screen as its newInstance makes it: the link's card is listed to pick.
        val main = signedInMain()
        val screen = InstitutionLinkCardSelectionFragment.newInstance(InstitutionLinkId("link-card-features"), "Card features", listOf(ParcelableInstitutionLinkCard("acct-card", "x1234")))
        // commitNow attaches the fragment synchronously, so requireView works right after it.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // await waits for the block to give a non-null value, here the first child of the
        // RecyclerView as a TextView. Its text is the card's masked number.
        await("card listed") { screen.requireView().findViewById<RecyclerView>(com.welnemex.grip.R.id.cards).getChildAt(0) as? TextView }
            .let { assertEquals("x1234", it.text.toString()) }
    }

    /**
     * shouldOverrideUrlLoading with a String URL is deprecated in WebView's API.
     */
    @Suppress("DEPRECATION")
    @Test @Config(application = GripApplication::class)
    fun aLinksPageOpensTheAppsTransfersThroughItsDeepLink() {
        // A link's page in the app's JavaScript bridge web view links to the app's transfers: the app opens them.
        val main = signedInMain()
        // Opens the web view on a link's page. await below waits for the WebView to appear.
        main.showJavascriptBridgeWebview("https://sso.riverbend.example/card-features", "Card features")
        val page = await("page") { main.findViewById<WebView>(com.welnemex.grip.R.id.webview) }
        // With any user id in the path, the client claims the transfers URL and returns true, so
        // the web view does not load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://bank.example/users/${UUID.randomUUID()}/transfers"))
        // Then waits until the nav controller's current destination is the transfer process
        // container.
        await("transfers") { Navigation.findNavController(main, com.welnemex.grip.R.id.fragment_frame).currentDestination?.takeIf { it.id == TransferDestinations.TransferProcessContainer.id } }
    }

    /**
     * Builds the add-connection chooser from the primary institution, then checks its options and
     * what choosing a link does.
     */
    @Test fun addConnectionOffersTheInstitutionsWaysAndOpensAnAccountThroughItsLink() {
        // The chooser lists the opening link and the abilities' options; choosing the link opens its address.
        val chooser = BaseAddConnectionViewModel(null, false, links, ObservePrimaryInstitutionUseCase(institutions), trampoline, unconfined, GripApplication())
        val offered = chooser.viewState.value.connections
        // Link options are compared by their ids and the others as themselves. The opening link
        // comes before the three fixed options.
        assertEquals(listOf("link-open-account", InstitutionConnectionType.AddAccount, InstitutionConnectionType.AddExternalTransferAccount, InstitutionConnectionType.AddUser),
            offered.map { (it as? InstitutionConnectionType.AddConnectionViaLink)?.link?.id?.id ?: it })
        // Choosing the link fetches its URL and sets connectionProcess to VisitLink.
        chooser.onInstitutionLinkSelected((offered[0] as InstitutionConnectionType.AddConnectionViaLink).link)
        val visit = chooser.connectionProcess.value as ConnectionProcess.VisitLink
        assertTrue(visit.linkUrl, visit.linkUrl.startsWith("https://sso.riverbend.example/open-account?display=mobile"))
        // A link the institution no longer has: an error dialog, no progress.
        chooser.onInstitutionLinkSelected(primary.institutionLinks[0].copy(id = InstitutionLinkId("link-gone")))
        // The copy keeps the first link's fields but uses an id the server does not know. The
        // fetch fails, so progress stops and a dialog is set.
        assertEquals(false, chooser.viewState.value.showProgressForRetrievingLink)
        assertTrue(chooser.viewState.value.dialogState != null)
    }

    @Test fun addConnectionListsTheExternalTransferAccountWhenItIsTheOnlyWay() {
        // An institution that offers only the external transfer account (no links, accounts or users): the chooser lists it.
        val onlyTransfers = primary.copy(institutionLinks = emptyList(), abilities = primary.abilities.copy(externalAccountsEnabled = false, switchUserEnabled = false))
        // This source answers observePrimaryInstitution with the reduced institution.
        val source = fake<com.welnemex.android.institution.persistence.InstitutionLocalDataSource>("observePrimaryInstitution" to { flowOf(onlyTransfers) })
        val chooser = BaseAddConnectionViewModel(null, false, links, ObservePrimaryInstitutionUseCase(source), trampoline, unconfined, GripApplication())
        // With no links and both abilities off, the external transfer account is the only option
        // left.
        assertEquals(listOf(InstitutionConnectionType.AddExternalTransferAccount), chooser.viewState.value.connections)
    }

    /**
     * Each developer-options change starts an institution sync. The stored list records the ACH
     * flag each sync wrote.
     */
    @Test fun developerOptionsToggleResyncsTheInstitutionWithTheAchListFlag() {
        // Turning developer options and the ACH batch list on stores the institution with ACH enabled; off again, disabled.
        ApiServiceVariables.welnemexUrl = url // the etag key SyncInstitution reads
        // Every updatePrimaryInstitution call appends here, so the list's size counts the finished
        // syncs.
        val stored = mutableListOf<PrimaryInstitution>()
        val local = fake<com.welnemex.android.institution.persistence.InstitutionLocalDataSource>("getPrimaryInstitution" to { primary },
            "updatePrimaryInstitution" to { a -> stored += a[0] as PrimaryInstitution; Unit })
        // The manager gets a new random UUID in each test.
        val manager = SharedPreferencesDeveloperOptionsManager(context, UUID.randomUUID(), false)
        // getEtag answers null, so no stored etag is sent. The EULA update answers Unit.
        val sync = SyncInstitution(syncApi, local, userDao, fake("getEtag" to { null }), fake("updateEulaData" to { Unit }), manager, quietBus, errors, fake())
        val options = DeveloperOptionsViewModel(GetDiagnosticReportUseCase(RequirePrimaryInstitutionUseCase(local), fake()), AddTransactionTestDataUseCase(fake(), fake(), unconfined), manager, sync, unconfined, false, "test")
        // Each change starts a sync whose answer comes back on okhttp's thread: wait for it before the next change.
        fun synced(count: Int) = repeat(500) { if (stored.size < count) Thread.sleep(10) }
        // synced sleeps 10 ms at a time, up to 500 times (about 5 s), while fewer than count
        // institutions are stored. Each change therefore waits for its own sync to finish.
        options.setDeveloperOptionsEnabled(true); synced(1)
        // The ACH batch list option is found by its label; single fails unless exactly one option
        // matches.
        options.setDeveloperOptionChecked(options.viewState.value.options.single { it.label == "ACH batch list" }, true); synced(2)
        assertEquals(true, manager.achBatchListEnabled)
        options.setDeveloperOptionsEnabled(false); synced(3)
        // Enabling developer options alone stores ACH off. The ACH option turns it on, and
        // disabling developer options turns it off again.
        assertEquals(listOf(false, true, false), stored.map { it.abilities.achEnabled })
    }

    /**
     * Builds the account list view model through its factory, over the accounts fetched at
     * construction.
     */
    @Test fun accountListShowsTheSyncedAccountsAndFiltersThemByType() {
        // The account list as its factory builds it: jordan's accounts in the app's order, then one type's only.
        val source = fake<AccountLocalDataSource>("observeAccounts" to { flowOf(accounts.values.toList()) })
        // No sync status is given for any account.
        val statuses = fake<SyncStatusModel>("flowAccountSyncStatuses" to { flowOf(emptyMap<AccountId, Any>()) })
        // Built in two steps: the factory's create(null), then create with the view model class.
        val list = AccountListViewModel.Factory(source, institutions, statuses, unconfined).create(null).create(AccountListViewModel::class.java)
        // Account names resolved against the context, in display order.
        fun shown() = list.viewState.value.displayAccounts.map { it.accountName.provideString(context) }
        // All four of jordan's accounts appear before any filter.
        assertEquals(listOf("Everyday Checking", "Rainy Day Savings", "Rewards Visa", "Auto Loan"), shown())
        list.onFilterSelected(DisplayAccountType.CASH)
        // CASH keeps checking and savings; CREDIT then keeps only the card.
        assertEquals(listOf("Everyday Checking", "Rainy Day Savings"), shown())
        list.onFilterSelected(DisplayAccountType.CREDIT)
        assertEquals(listOf("Rewards Visa"), shown())
        // A type jordan has none of: an empty list, but not the "no accounts" view.
        list.onFilterSelected(DisplayAccountType.INVESTMENTS)
        // Compared as a pair, so a failure shows both the list and the empty-view flag.
        assertEquals(emptyList<String>() to false, shown() to list.viewState.value.showEmptyView)
    }

    /**
     * Builds the profile view model twice: once for jordan's own organization and once for an
     * organization the server does not give him.
     */
    @Test fun profileShowsTheOrganizationSummaryAndEditablePhones() {
        // The profile: the organization of jordan's profile from the server, and the phones the institution lets him edit.
        val user = runBlocking { api<UserApi>(url, UserApi, session.client).getUser(jordan, "").await().body(UserVo::class.java) }
        // Work is dispatched to IO and results to Main. Under Robolectric, Main runs only when the
        // main looper is idled, which settled does.
        val onMain = object : DispatcherProvider { override val io = Dispatchers.IO; override val ui = Dispatchers.Main }
        // One summary use case, with a new local data source, is shared by both view models.
        val summaries = GetOrganizationSummaryUseCase(KtorOrganizationNetworkService(session.ktor, errors), OrganizationLocalDataSource())
        // The user is served as a one-item Flowable. Phones and organization come from the server
        // through the ktor services.
        fun profile(of: UserVo) = SettingsCoreUserProfileViewModel(ObserveUserUseCase(fake("observeRequiredCurrentUser" to { Flowable.just(of) }), trampoline),
            ObservePrimaryInstitutionUseCase(institutions), GetUserPhoneNumbersUseCase(userDao, KtorUserProfileNetworkService(session.ktor, errors), onMain), summaries, onMain)
        // The answers come back on the main thread: run it until [state] is no longer loading.
        fun <T> settled(state: () -> T): T {
            // Idles the main looper and returns once the state is neither an organization nor a
            // phone Loading state; otherwise it sleeps 10 ms and tries again. After 500 tries
            // (about 5 s) it returns whatever state remains, and the cast in the test then fails.
            repeat(500) { shadowOf(Looper.getMainLooper()).idle(); state().let { if (it !is OrganizationSummaryViewState.Loading && it !is PhoneNumberViewState.Loading) return it }; Thread.sleep(10) }
            return state()
        }
        val shown = profile(user)
        val organization = (settled { shown.viewState.value.organizationSummaryViewState } as OrganizationSummaryViewState.Loaded).organizationSummary
        // The zip is read through the nullable address.
        assertEquals(listOf("Sunny Day Bakery LLC", "Riverbend Main", "97001"), listOf(organization.name, organization.branch, organization.address?.zip))
        // Only the editable-phones state is accepted, and each phone is compared as its label and
        // number.
        assertEquals(listOf("Mobile" to "5555550199"), (settled { shown.viewState.value.phoneNumberViewState } as PhoneNumberViewState.EditablePhoneNumbers).numbers.map { it.label to it.phoneNumber })
        // An organization the server does not give jordan: the summary fails to load (the screen offers a retry).
        val elsewhere = profile(user.copy(organization = user.organization!!.copy(organizationId = OrganizationId("org-other"))))
        // Same user apart from the organization id.
        assertEquals(OrganizationSummaryViewState.FailedToLoad, settled { elsewhere.viewState.value.organizationSummaryViewState })
    }
}
