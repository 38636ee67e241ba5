/*
 * Drives the app's card, travel-notice, alert and message services against a server started with
 * the test class, with fakes in place of local storage. Each fake records what the code saves:
 * card displays keyed by card id in `displays`, travel notices in `notices`, and alerts and
 * messages in lists local to their test. Each test makes a change through a service or change
 * processor, runs a fetch or sync use case again, and compares what that run recorded. The server
 * is stopped after each test.
 */
package com.welnemex.android.paymentcard

import arrow.core.Some
import arrow.core.getOrElse
import arrow.generic.coproduct3.*
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.AlertsChangeProcessor
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.changeprocessor.ItemResult
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.MessagesChangeProcessor
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.*
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.paymentcard.model.*
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.network.UpdateCardStatusResult
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.*
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.network.TravelNoticesApi
import com.welnemex.android.travelnotice.network.TravelNoticesService
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.travelnotice.usecase.CreateOrUpdateTravelNoticeResult
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticeResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.grip.util.RxSchedulerProvider
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cards (lock, rules, travel notices), the alert inbox and secure messages of jordan, through the app's services on the stand-in server. */
class StandInCardsTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    /**
     * Only the current-user lookup is given, and it answers with the session's user id.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan })
    private val errors = DefaultApiErrorHandler(quietBus)
    private val displays = mutableMapOf<String, CardDisplay>()
    private val notices = mutableListOf<TravelNotice>()
    /**
     * Reconcile copies each card's non-null display into `displays` and keeps older entries for
     * cards without one. updateAdvancedCardData overwrites one card's entry, and
     * updateAvailableCardActions does nothing.
     */
    private val cardStore = fake<PaymentCardLocalDataSource>(
        "reconcileCardsAndValidateDisplayValues" to { a -> (a[0] as List<*>).forEach { (it as Card).let { c -> c.display?.let { d -> displays[c.id.id] = d } } } },
        "updateAdvancedCardData" to { a -> displays[(a[0] as CardId).id] = a[1] as CardDisplay; Unit },
        "updateAvailableCardActions" to { Unit })
    /**
     * Each save replaces the whole list, so a fetch that returns no notices leaves it empty.
     */
    private val noticeStore = fake<TravelNoticeLocalDataSource>("saveTravelNotices" to { a -> notices.clear(); (a[0] as List<*>).forEach { notices += it as TravelNotice } })
    private val cardApi = api<PaymentCardApi>(url, PaymentCardApi, session.client)
    private val repository = AdvancedCardRulesRepository(RxSchedulerProvider())
    /**
     * The service and the fetch use case share the API, the user lookup, the card store and the
     * error handler, so an update and the next fetch both write to `displays`.
     */
    private val service = PaymentCardService(cardApi, userDao, repository, TaskManager({}, {}, unconfined), errors, cardStore, RxSchedulerProvider(), quietBus)
    private val fetchCards = FetchCardsUseCase(cardApi, userDao, cardStore, noticeStore, quietBus, errors)

    @After
    fun stop() = StandInServer.stop()

    /**
     * Every status change targets card-debit. The type defaults to Debit, and blockingGet waits
     * for the Rx result.
     */
    private fun setStatus(status: CardStatus, type: String = "Debit") = service.updateCard(CardId("card-debit"), CardType(type), status).blockingGet()

    @Test
    fun aLockedCardIsReadBackLockedAndALostOneCanNoLongerBeLockedOrUnlocked() = runBlocking {
        // The first fetch fills `displays`, and the debit card starts with its toggle active.
        assertTrue(fetchCards.run().isRight())
        assertEquals(true, displays.getValue("card-debit").isCardToggleActive)
        // A successful OFF update rewrites the card's display itself, before any refetch.
        assertTrue(setStatus(CardStatus.OFF) is UpdateCardStatusResult.Success)
        assertEquals(false, displays.getValue("card-debit").isCardToggleActive)
        // Clearing first shows that the refetch writes the locked state read from the server:
        // toggle shown, toggle inactive, status "Locked".
        displays.clear()
        fetchCards.run()
        assertEquals(listOf(true, false, "Locked"), displays.getValue("card-debit").let { listOf(it.shouldDisplayToggle, it.isCardToggleActive, it.displayFriendlyStatus) })

        assertEquals(UpdateCardStatusResult.Error, setStatus(CardStatus.ON, type = "Credit")) // not this card's type
        // After LOST the toggle is hidden, and the ON request that follows is refused with Error.
        assertTrue(setStatus(CardStatus.LOST) is UpdateCardStatusResult.Success)
        assertEquals(false, displays.getValue("card-debit").shouldDisplayToggle)
        assertEquals(UpdateCardStatusResult.Error, setStatus(CardStatus.ON))
    }

    @Test
    fun aMerchantTypeIsBlockedWhileUnknownRulesFailAndBadLimitsAreRefused() = runBlocking {
        val fetchRules = FetchAdvancedCardRulesUseCase(cardStore, userDao, cardApi, repository, errors)
        // single() also asserts that exactly one card comes back with rules.
        val rules = fetchRules.run().getOrElse { error("no rules") }.single()
        val update = UpdateCardRulesUseCase(service, repository, cardStore)
        // withMerchant rewrites only the merchant type whose id is 11, giving it the new id and
        // state. gas() reads the state of id 11.
        fun AdvancedCardRules.withMerchant(id: Int, state: RuleType) = copy(configurations = configurations.copy(
            merchantTypes = configurations.merchantTypes!!.map { if (it.id.id == 11) it.copy(id = CardRuleId(id), state = state) else it }))
        fun AdvancedCardRules.gas() = configurations.merchantTypes!!.first { it.id.id == 11 }.state

        // The block shows in three places: the Third branch of the result, the repository's cached
        // rules, and a fresh fetch from the server.
        val blocked = update.run(rules.withMerchant(11, RuleType.BLOCK))
        assertEquals(RuleType.BLOCK, ((blocked as Third).c).gas())
        assertEquals(RuleType.BLOCK, (repository.cardRules.sync as Some).value.single().gas())
        assertEquals(RuleType.BLOCK, fetchRules.run().getOrElse { error("no rules") }.single().gas())

        // Giving the entry the id 99 makes it a rule the server does not accept, and the result
        // takes the Second branch.
        assertTrue(update.run(rules.withMerchant(99, RuleType.NOTIFY)) is Second)
        // A monthly block amount of 500 with a per-transaction amount of 600 is refused, and the
        // result takes the First branch.
        val month = rules.configurations.spendingLimitByMonth!!.copy(blockAmount = 500)
        val perTransaction = rules.configurations.spendingLimitByTransaction!!.copy(blockAmount = 600)
        assertTrue(update.run(rules.copy(configurations = rules.configurations.copy(spendingLimitByMonth = month, spendingLimitByTransaction = perTransaction))) is First)
    }

    @Test
    fun aTravelNoticeIsAddedReadBackAndRemovedOnce() = runBlocking {
        val travel = TravelNoticesService(api(url, TravelNoticesApi, session.client), userDao, errors)
        // A notice for card-credit, with a start date and an end date two weeks later.
        val notice = TravelNotice(CardId("card-credit"), "Lisbon", LocalDate(2030, 7, 1).toDate(), LocalDate(2030, 7, 14).toDate())
        // Moving the end date to a month before the start makes the create fail with Error.
        assertEquals(CreateOrUpdateTravelNoticeResult.Error, travel.createOrUpdateTravelNotice(notice.copy(endDate = LocalDate(2030, 6, 1).toDate())))
        assertEquals(CreateOrUpdateTravelNoticeResult.Success, travel.createOrUpdateTravelNotice(notice))
        // The created notice only reaches `notices` through a card fetch, which saves the server's
        // notices.
        fetchCards.run()
        assertEquals(listOf(notice), notices)

        assertEquals(DeleteTravelNoticeResult.Success, travel.deleteTravelNotice(CardId("card-credit")))
        // Deleting a second time for the same card fails, because the notice is already gone.
        assertEquals(DeleteTravelNoticeResult.Error, travel.deleteTravelNotice(CardId("card-credit")))
        // After the refetch, the save clears the recorded list.
        fetchCards.run()
        assertEquals(emptyList<TravelNotice>(), notices)
    }

    @Test
    fun anAlertIsReadThenDeletedAndAMessageIsMarkedRead() = runBlocking {
        val alerts = mutableListOf<Alert>()
        val alertStore = fake<AlertLocalDataSource>(
            "setAlerts" to { a -> alerts.clear(); (a[0] as List<*>).forEach { alerts += it as Alert } },
            "markAlertAsNotPending" to { Unit }, "deleteAlertById" to { a -> alerts.removeAll { it.id == a[0] }; Unit })
        // This API gets a conversion provider with no serializers or deserializers, unlike the
        // other APIs, which take their companion object.
        val alertApi = api<AlertApi>(url, object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }, session.client)
        val syncAlerts = SyncAlertsUseCase(alertApi, errors, alertStore, userDao)
        val alertChanges = AlertsChangeProcessor(userDao, alertApi, alertStore, errors)
        // The first sync stores exactly one alert.
        assertEquals(SyncAlertsUseCase.Result.Success, syncAlerts.run())
        val alert = alerts.single()
        // processItem sends the change named by syncStatus. This alert is marked read, and the
        // next sync has to bring back read = true from the server.
        assertEquals(ItemResult.SUCCESS, alertChanges.processItem(alert.copy(read = true, syncStatus = AlertSyncStatus.READ)))
        syncAlerts.run()
        assertEquals(true, alerts.single().read)
        // Built from the alert as first synced, with only the syncStatus set to DELETE. The next
        // sync then stores an empty list.
        assertEquals(ItemResult.SUCCESS, alertChanges.processItem(alert.copy(syncStatus = AlertSyncStatus.DELETE)))
        syncAlerts.run()
        assertEquals(emptyList<Alert>(), alerts)

        val messages = mutableListOf<Message>()
        val messageStore = fake<MessageLocalDataSource>("setMessages" to { a -> messages.clear(); (a[0] as List<*>).forEach { messages += it as Message } },
            "markMessageAsNotPending" to { Unit })
        val messageApi = api<MessageApi>(url, MessageApi, session.client)
        val syncMessages = SyncMessagesUseCase(messageApi, errors, messageStore, userDao)
        val messageChanges = MessagesChangeProcessor(userDao, messageApi, messageStore, errors)
        assertEquals(SyncMessagesUseCase.Result.Success, syncMessages.run())
        // A fixed millisecond value, so the timestamp after the round trip can be compared
        // exactly.
        val readAt = 1_718_000_000_000L
        assertEquals(ItemResult.SUCCESS, messageChanges.processItem(messages.single().copy(read = true, originallyReadAt = readAt, syncStatus = MessageSyncStatus.READ)))
        syncMessages.run()
        // The next sync must bring back both the read flag and the exact timestamp from the
        // server.
        assertEquals(listOf(true, readAt), messages.single().let { listOf(it.read, it.originallyReadAt) })
    }
}
