package com.welnemex.android.ensenta

import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.usecase.*
import com.welnemex.android.deposit.network.DepositApi
import com.welnemex.android.deposit.usecase.*
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.ensenta.api.retrofit
import com.welnemex.android.ensenta.model.*
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckResult
import com.welnemex.android.ensenta.usecase.*
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.*
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.transaction.model.*
import com.welnemex.android.transaction.network.NetworkTransactionResults
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.transaction.usecase.*
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.datetime.Clock
import com.welnemex.grip.module.di.EnsentaDi
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Remote deposit, dashboard ads and transaction images of jordan, through the app's use cases against the stand-in server. */
class StandInEnsentaTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val client = session.client
    private val userId = session.userId
    /**
     * The fake answers only requireCurrentUserWelnemexId, with the id of the signed-in session.
     */
    private val userDao = fake<com.welnemex.android.user.persistence.UserDao>("requireCurrentUserWelnemexId" to { userId })
    private val errors = DefaultApiErrorHandler(quietBus)

    // The Ensenta use cases as EnsentaDi builds them.
    private val di = EnsentaDi()
    private val time = di.provideEnsentaTimeZoneDataProvider(Clock.System)
    private val user = di.provideCurrentUserIdProvider(userDao)
    /**
     * The retrofit client is built on the session's HTTP client.
     */
    private val service = di.provideEnsentaApiService(url, retrofit(url, client).create(EnsentaApi::class.java))
    private val ids = di.provideBatchItemIdRepository()
    private val createBatch = di.provideCreateBatchUseCase(service, user, time, unconfined)
    private val addItem = di.provideAddBatchItemUseCase(service, user, time, ids, unconfined)
    private val submit = di.provideSubmitBatchUseCase(service, user, time, unconfined)
    /**
     * Reads the deposit limits and usage, which the tests use to see what a deposit counted
     * against.
     */
    private val limits = RemoteDepositService(api(url, DepositApi, client), errors, UserId(userId), TaskManager({}, {}, unconfined))

    @After
    fun stop() = StandInServer.stop()

    /**
     * Reads the checking balance straight from the server state as a string, so the
     * before-and-after comparison is exact. The !! fails the test if the account is missing.
     */
    private fun balance() = StandInServer.state!!.find(userId, "accounts", "acct-checking")!!.get("balance").asString

    /**
     * Pairs today's deposit count with today's amount; the cast fails the test on any other
     * result.
     */
    private fun dailyAmount() = (limits.getDepositLimits().blockingGet() as RemoteDepositLimitResult.Success).remoteDepositLimit.let { it.dailyDepositsCount to it.dailyAmount }

    /**
     * Fetches the accounts again on each call and creates the batch by the checking account's
     * index, not its id.
     */
    private suspend fun newBatch(note: String?) = (di.provideGetAccountUseCase(service, user, time, unconfined).run(Unit) as GetAccountsResult.Success)
        .accounts.first { it.id == "acct-checking" }.let { (createBatch.run(CreateBatchUseCaseParams(note, it.index)) as CreateBatchResult.Success).batch }

    /**
     * The front image is just the given text's bytes, so a later download can be compared with it,
     * and the back is always the same bytes. The cast fails unless the check was both submitted
     * and processed.
     */
    private suspend fun addCheck(batch: Batch, amount: String, front: String) =
        addItem.run(AddBatchItemUseCaseParams(batch, BigDecimal(amount), front.toByteArray(), "back".toByteArray())) as AddBatchItemResult.SuccessfulSubmissionAndProcessing

    /**
     * A one-check deposit: a new batch noted rent, one check added, then the batch submitted with
     * that check's id.
     */
    private suspend fun deposit(amount: String, front: String) = newBatch("rent").let { submit.run(SubmitBatchUseCaseParams(it, listOf(addCheck(it, amount, front).itemId))) }

    private suspend fun history() = (di.provideGetDepositHistoryUseCase(service, user, time, unconfined).run(Unit) as GetDepositHistoryResult.Success).deposits

    @Test
    fun aBatchOfChecksIsSubmittedIntoTheHistoryAndCountsAgainstTheLimitsWithoutMovingTheBalance() = runBlocking {
        val before = balance()
        // Nothing has been deposited yet: zero checks and a zero amount.
        assertEquals(0 to BigDecimal.ZERO, dailyAmount())
        val batch = newBatch("rent")
        // The first check is read at once; a further one is read in the background and polled for.
        val first = addCheck(batch, "100.00", "check-1")
        // The first check of a new front image raises no risk factors.
        assertTrue(first.result.riskFactors.isNullOrEmpty())
        val firstId = first.itemId
        // The further check goes through a use case built from the add-item use case and the two
        // status use cases.
        val second = di.provideAddSubsequentCheckUseCase(addItem, di.provideGetBatchStatusUseCase(service, user, time), di.provideGetBatchItemStatusUseCase(service, user, time))
            .addSubsequentCheck(batch, "40.00", "check-2".toByteArray(), "back".toByteArray())
        val secondId = (second as AddSubsequentCheckResult.Success).check.id
        // The first check's amount is corrected; the second is taken out again.
        val updated = di.provideUpdateBatchItemUseCase(service, user, time, unconfined).run(UpdateBatchItemUseCaseParams(batch, firstId, BigDecimal("120.50"), null, null))
        assertEquals(BigDecimal("120.50"), (updated as UpdateBatchItemResult.Success).result.amount)
        assertEquals(DeleteBatchItemResult.Success, di.provideDeleteBatchItemUseCase(service, user, time).deleteBatchItem(batch.id, secondId))

        // Only the first check's id is submitted, since the second was deleted.
        val submitted = (submit.run(SubmitBatchUseCaseParams(batch, listOf(firstId))) as SubmitBatchResult.Success).result
        // One check at 120.50: the removed 40.00 is not counted, and the corrected amount replaces
        // 100.00.
        assertEquals(1 to BigDecimal("120.50"), submitted.numberOfChecks to submitted.currentAmount)

        val history = history().single()
        assertEquals(DepositStatus.Submitted, history.status)
        assertEquals(submitted.receiptNumber, history.receiptNumber)
        assertEquals(listOf(BigDecimal("120.50")), history.depositItems.map { it.currentAmount })
        // The history item gives an image URL and a header pair that the download request must
        // carry.
        val images = history.depositItems.single().checkImages
        val front = client.newCall(Request.Builder().url(images.frontUrl).header(images.header.first, images.header.second).build()).execute()
        // The downloaded front image is the check-1 bytes that were uploaded.
        assertEquals("check-1", front.body!!.string())
        // Waiting for review: the balance stays, the limits count it.
        assertEquals(before, balance())
        assertEquals(1 to BigDecimal("120.50"), dailyAmount())
    }

    @Test
    fun aCheckDepositedBeforeIsRejectedAndADepositOverTheLimitIsRefused() = runBlocking {
        assertTrue(deposit("75.00", "check-7") is SubmitBatchResult.Success)
        // The same front image and amount in a new batch come back with one risk factor, marked
        // rejected. riskFactors!! fails if none are returned.
        assertEquals(listOf(true), addCheck(newBatch(null), "75.00", "check-7").result.riskFactors!!.map { it.rejected })

        val tooMuch = deposit("2600.00", "check-8")
        // 2600.00 is over the limit, and the error message names 2500.
        assertTrue((tooMuch as SubmitBatchResult.LimitExceededError).message.contains("2500"))
        // Only the first deposit reaches the history; neither the refused deposit nor the
        // unsubmitted batch holding the rejected check is listed.
        assertEquals(1, history().size)
    }

    @Test
    fun aCheckDepositedByCameraIsTakenForReviewAndCountsInTheVelocity() = runBlocking {
        // A three-byte file serves as both the front and back image and is deleted when the JVM
        // exits.
        val image = File.createTempFile("check", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val tasks = mutableListOf<TaskId>()
        // The fake task manager records each TaskId passed to execute instead of running it.
        val submitDeposit = SubmitDepositUseCase(api(url, DepositApi, client), userDao, errors, fake("execute" to { a -> tasks += a[0] as TaskId; Unit }), unconfined)
        val fields = StandardDepositFields(UUID.randomUUID(), image.path, image.path, "acct-checking", BigDecimal("60.00"))
        // None means no error was returned for the deposit fields.
        assertEquals(None, submitDeposit.run(fields.right()))
        assertEquals(1, tasks.size)
        // The camera deposit of 60.00 counts once in today's usage.
        assertEquals(1 to BigDecimal("60.00"), dailyAmount())
    }

    @Test
    fun anAccountEnrolledForDepositLeavesTheEnrollableOnes() = runBlocking {
        val enroll = CreateRdcAccountsUseCase(api(url, DepositAccountApi, client), userDao, errors, unconfined)
        // An error result throws and fails the test. On success, the pair holds the deposit
        // accounts and the accounts still enrollable.
        val (rdcAccounts, enrollable) = enroll.run(setOf(AccountId("acct-savings")).left()).fold({ error("refused: $it") }, { it })
        // acct-savings must now be among the deposit accounts with APPROVED status.
        assertTrue(rdcAccounts.any { it.accountId == AccountId("acct-savings") && it.status == com.welnemex.android.depositaccount.model.DepositAccountStatus.APPROVED })
        assertTrue(AccountId("acct-savings") !in enrollable)
        // Enrolling the same account a second time is refused.
        assertTrue(enroll.run(setOf(AccountId("acct-savings")).left()).isLeft())
    }

    @Test
    fun theDashboardServesTheSeededAdsInTurnAndRecordsTheClickthrough() = runBlocking {
        val dashboardApi = api<DashboardApi>(url, DashboardApi, client)
        val getAd = GetDashboardAdUseCase(dashboardApi, errors, unconfined)
        val first = getAd.run(DashboardCardId("ad")).fold({ error("no ad: $it") }, { it })
        val second = getAd.run(DashboardCardId("ad")).fold({ error("no ad: $it") }, { it })
        // Two requests for the same card return different ads, one after the other.
        assertTrue(first.html.contains("home equity") && second.html.contains("Rainy Day Savings"))

        val report = ReportMarketingClickthroughUseCase(dashboardApi, errors, unconfined)
        // The token of the first ad is accepted, and a made-up token is not.
        assertEquals(MarketingClickthroughUseCaseResult.Success, report.run(first.token))
        assertEquals(MarketingClickthroughUseCaseResult.Failure, report.run("not-a-token"))
        // Only one clickthrough is stored, so the refused report left no record.
        assertEquals(1, StandInServer.state!!.collection(userId, "marketingClickthroughs").size())
    }

    @Test
    fun aTransactionImageIsFetchedAsABitmapAndAnUnknownOneFails() = runBlocking {
        // Attaches image-1 to tx-1001 in the server state before syncing, so the synced
        // transaction lists it.
        StandInServer.state!!.find(userId, "transactions", "tx-1001")!!.getAsJsonArray("userImageIds").add("image-1")
        // Syncs through the API, maps to domain models and keeps only tx-1001.
        val synced = api<SyncApi>(url, SyncApi, client).getTransactions(userId, null, null).await()
            .body(NetworkTransactionResults::class.java).toDomain().transactions.first { it.id == TransactionId("tx-1001") }
        var stored: InputStream? = null
        // readTransaction always returns the synced transaction. updateBitmap captures the stream
        // it receives as its second argument.
        val getImage = GetTransactionImageUseCase(
            userDao, fake("readTransaction" to { Some(synced) }), api(url, TransactionApi, client),
            fake("updateBitmap" to { args -> stored = args[1] as InputStream; Unit }), unconfined,
        )
        assertEquals(GetTransactionImageResult.SUCCESS, getImage.run(GetTransactionImageData(synced.id, UserImageId("image-1"))))
        // The stored stream decodes as an image 32 pixels wide.
        assertEquals(32, ImageIO.read(stored!!).width)
        // image-2 is not attached to the transaction, so fetching it fails.
        assertEquals(GetTransactionImageResult.FAILURE, getImage.run(GetTransactionImageData(synced.id, UserImageId("image-2"))))
    }
}
