/*
 * Exercises the dashboard card pipeline with in-memory sources. It covers how a saved layout
 * becomes the shown card list, which cards are offered, payment card tallies, the organize
 * screen's edit-and-save flow, and the custom layout manager's scroll position. Collaborators are
 * built either with the testing library's fake helper, which answers named methods with lambdas,
 * or from JSON through Gson. Most use cases read a fixed layout from a local source that records
 * saved layouts in a shared list. Flow-based checks take the first emission, while the view model
 * and RecyclerView checks idle the main looper to run queued work.
 */
package com.welnemex.android.dashboard.usecase

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize.LARGE
import com.welnemex.android.dashboard.model.DashboardCardSize.SMALL
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.NetworkDashboardConfiguration
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModel
import com.welnemex.android.dashboard.presentation.organize.availableCardsToAdd
import com.welnemex.android.dashboard.view.DashboardLayoutManager
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.testing.fake
import io.reactivex.Flowable
import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardCardLayoutTest {

    /**
     * A standard card whose id also serves as title and description. It defaults to LARGE while
     * allowing both sizes, so a saved SMALL can be told apart from the default.
     */
    private fun card(id: String, type: DashboardCardType = DashboardCardType.SUPPORT) =
        DashboardCard.DashboardStandardCard(DashboardCardId(id), type, id, id, LARGE, setOf(SMALL, LARGE))

    private val transactions = card("t", DashboardCardType.TRANSACTIONS)
    /**
     * The cards on offer, in this order; the offered-cards assertion follows this order, not the
     * saved layout's.
     */
    private val available = listOf(transactions, card("s"), card("m"), card("p"), card("x"))
    /**
     * Every layout saved to any local source built in one test lands here.
     */
    private val saved = mutableListOf<DashboardConfiguration>()

    /**
     * Every card in a layout built here is SMALL, with compact accounts and no right shift.
     */
    private fun layout(vararg ids: String) =
        DashboardConfiguration(ids.map { DashboardCardConfiguration(DashboardCardId(it), SMALL) }, DashboardAccountMode.COMPACT, false)

    private fun source(config: DashboardConfiguration) = object : DashboardCardLocalDataSource {
        override fun allAvailableDashboardCards() = flowOf(available)
        override suspend fun saveAvailableDashboardCards(availableCards: List<DashboardCard>) = Unit
        override fun userDashboardConfiguration() = flowOf(config)
        override suspend fun saveUserDashboardConfiguration(configuration: DashboardConfiguration) { saved += configuration }
    }

    private fun overThreshold(accounts: Int): ObserveIsUserOverAccountThresholdUseCase {
        // Each copy is built from JSON with both display flags true; the threshold check counts
        // these copies.
        val account = Gson().fromJson("""{"showInApp":true,"showBalanceAndActivity":true}""", Account::class.java)
        val accountSource = fake<AccountLocalDataSource>("observeAccounts" to { _ -> flowOf(List(accounts) { account }) })
        // The developer option read by the threshold use case reports true.
        val options = fake<DeveloperOptionsManager>("observeAccountThresholdChangesEnabled" to { _ -> flowOf(true) })
        return ObserveIsUserOverAccountThresholdUseCase(options, ObserveEnabledDisplayAccountsUseCase(ObserveAccountsUseCase(accountSource)))
    }

    /**
     * Returns the first emitted configuration; the tablet flag changes where the ad is placed.
     */
    private suspend fun shown(config: DashboardConfiguration, ads: Boolean, tablet: Boolean = false, accounts: Int = 0) =
        ObserveUserDashboardConfigurationUseCase(source(config), institution(ads), overThreshold(accounts), tablet).observe().first()

    private fun institution(ads: Boolean): ObservePrimaryInstitutionUseCase {
        val primary = Gson().fromJson("""{"abilities":{"adsEnabled":$ads}}""", PrimaryInstitution::class.java)
        return ObservePrimaryInstitutionUseCase(fake<InstitutionLocalDataSource>("observePrimaryInstitution" to { _ -> flowOf(primary) }))
    }

    /**
     * Ad cards are reported as "ad" whatever their id, so assertions check only the ad's position.
     */
    private fun UserDashboardConfiguration.ids() = cards.map { if (it.card.type == DashboardCardType.AD) "ad" else it.card.id.id }

    @Test
    fun savedOrderAndSizesAreKeptWhileStaleCardsGoAndTheAdIsPlaced() = runBlocking {
        // With "gone" dropped, four known cards remain, m t s p, and on a phone the ad goes in at
        // index 2.
        val config = shown(layout("m", "gone", "t", "s", "p"), ads = true)
        // "gone" is no longer offered; the saved SMALL size wins over the card's default LARGE.
        assertEquals(listOf("m", "t", "ad", "s", "p"), config.ids())
        assertEquals(transactions to SMALL, config.cards[1].let { it.card to it.size })

        // On a tablet the same four cards get the ad at index 3.
        assertEquals(listOf("m", "t", "s", "ad", "p"), shown(layout("m", "t", "s", "p"), ads = true, tablet = true).ids())
        // With a single card, the ad goes after it at the end.
        assertEquals(listOf("m", "ad"), shown(layout("m"), ads = true).ids())
        // No ad is placed when the institution has ads disabled.
        assertEquals(listOf("m", "t"), shown(layout("m", "t"), ads = false).ids())
    }

    @Test
    fun theTransactionsCardIsHiddenOnlyAboveTwentyShownAccounts() = runBlocking {
        // With 21 accounts, the transactions card t is removed even though the layout saves it.
        assertEquals(listOf("m", "s"), shown(layout("m", "t", "s"), ads = false, accounts = 21).ids())
        assertEquals(listOf("m", "t", "s"), shown(layout("m", "t", "s"), ads = false, accounts = 20).ids())
        // Over the threshold, the offered cards also lose t and keep the order of the available
        // list, s m p x.
        val offered = ObserveAvailableDashboardCardsUseCase(source(layout()), overThreshold(21)).observe().first()
        assertEquals(listOf("s", "m", "p", "x"), offered.map { it.id.id })
    }

    @Test
    fun paymentTalliesCountEveryPaymentOfThePastMonthNotOnlyTheSixListed() {
        val payee = Payee(PayeeId("p"), "Electric", null, null, PayeeStatus.ACTIVATED, PayeeType.NotRecognizedByClient, "", null, PayeeVisibility.SHOW)
        // Eight payments dated today: indices 0 to 3 are scheduled and 4 to 7 are paid.
        val payments = List(8) {
            PartialPayment(PaymentId("$it"), payee.id, AccountId("a"), if (it < 4) PaymentPartnerStatus.SCHEDULED else PaymentPartnerStatus.PAID,
                LocalDate.now(), LocalDate.now(), BigDecimal.ONE, false)
        }
        val state = ObservePaymentCardViewStateUseCase(
            fake<PaymentDao>("observePartialPayments" to { _ -> Flowable.just(payments) }),
            fake<PayeeLocalDataSource>("observePayees" to { _ -> flowOf(listOf(payee)) }),
            fake<PaymentsConfigurationLocalDataSource>("getDateModel" to { _ -> null }),
            fake<SchedulerProvider>(),
        ).buildFlowable(UserDashboardCardConfiguration(card("p", DashboardCardType.PAYMENTS), SMALL)).blockingFirst()
        // Six payments are listed, but the counts cover all eight: four scheduled and four sent.
        assertEquals(Triple(6, 4, 4), Triple(state.payments.size, state.scheduledPaymentCount, state.sentPaymentCount))
    }

    @Test
    fun organizingMovesAddsAndDeletesCardsAndSavesTheNewLayout() {
        val sent = mutableListOf<NetworkDashboardConfiguration>()
        // Every update call answers with a response whose code is 204.
        val response = fake<WelnemexResponse>("getCode" to { _ -> 204 })
        // Index 1 of the call's arguments is the network configuration being sent, and each call
        // appends it to sent.
        val api = fake<DashboardApi>("updateDashboardConfiguration" to { a -> sent += a[1] as NetworkDashboardConfiguration; CompletableDeferred(response) })
        val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { _ -> "u1" })
        // Unconfined dispatchers run the view model's coroutines in the calling thread, so state
        // changes are visible right after each call.
        val dispatchers = object : DispatcherProvider { override val io = Dispatchers.Unconfined; override val ui = Dispatchers.Unconfined }
        val local = source(layout("m", "t", "s", "p"))
        val viewModel = OrganizeDashboardViewModel(
            ObserveUserDashboardConfigurationUseCase(local, institution(false), overThreshold(0), false),
            UpdateUserDashboardConfigurationUseCase(api, local, userDao, DefaultApiErrorHandler(fake<GripBus>())),
            ObserveAvailableDashboardCardsUseCase(local, overThreshold(0)),
            dispatchers,
        )
        var backs = 0
        // Counts navigate-back events; observeForever needs no lifecycle owner.
        viewModel.navigateBack.observeForever { backs++ }
        // Runs queued main-thread work so the view state holds the saved layout m t s p before the
        // edits start.
        shadowOf(Looper.getMainLooper()).idle()
        fun ids() = viewModel.viewState.value.cards.map { it.card.id.id }

        // An untouched layout is not sent.
        viewModel.updateUserConfiguration()
        // Saving without edits still navigates back once.
        assertEquals(1, backs)
        assertEquals(emptyList<Any>(), sent)

        // Dropping past the end shifts the last card right; landing on the last slot clears it.
        val moves = listOf(0 to 4, 3 to 1, 0 to 3).map { (from, to) ->
            viewModel.moveCard(from, to)
            // Trace from m t s p. Moving 0 to 4, past the last index 3, puts m at the end and sets
            // the shift. Moving 3 to 1 gives t m s p and leaves the flag set. Moving 0 to 3 lands
            // t on the last slot and clears it.
            ids() to viewModel.viewState.value.shiftLastPositionRight
        }
        assertEquals(listOf(listOf("t", "s", "p", "m") to true, listOf("t", "m", "s", "p") to true, listOf("m", "s", "p", "t") to false), moves)

        // Deleting s makes it addable again alongside x, the only card never placed.
        viewModel.deleteCard(DashboardCardId("s"))
        assertEquals(listOf("s", "x"), viewModel.viewState.value.availableCardsToAdd().map { it.id.id })
        // Adding x appends it at the end with the card's default LARGE size rather than SMALL.
        viewModel.addCard(card("x"))
        assertEquals(listOf("m", "p", "t", "x"), ids())

        // Now the layout differs, so it is sent to the API and saved locally before navigating
        // back a second time.
        viewModel.updateUserConfiguration()
        shadowOf(Looper.getMainLooper()).idle()
        // The moved cards keep SMALL from the saved layout, while the added x goes out as large.
        assertEquals(listOf("m" to "small", "p" to "small", "t" to "small", "x" to "large"), sent.single().cards.map { it.id to it.size })
        assertEquals(listOf("m", "p", "t", "x"), saved.single().cards.map { it.id.id })
        assertEquals(2, backs)
    }

    @Test
    fun aThreeColumnDashboardScrollsToTheCardAsked() {
        val context = RuntimeEnvironment.getApplication()
        // Seven items of 100 px height in a 300 by 150 px view, measured and laid out by hand so
        // the layout manager has a size before scrolling.
        val cards = RecyclerView(context).apply {
            layoutManager = DashboardLayoutManager(context, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 7
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 150)
        }
        // Card 4 is the second of the middle column; it stops 16dp below the top.
        cards.scrollToPosition(4)
        // The expected offset is 16dp converted to pixels with the display density and truncated
        // to an int.
        assertEquals((16 * context.resources.displayMetrics.density).toInt(), cards.layoutManager!!.findViewByPosition(4)!!.top)
    }
}
