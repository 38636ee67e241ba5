package com.welnemex.android.settings

import arrow.core.Either
import arrow.core.toOption
import com.welnemex.android.account.KtorAccountNetworkService
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.*
import com.welnemex.android.account.network.UpdateAccountsRequest.AccountUpdate
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.*
import com.welnemex.android.device.model.*
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.usecase.*
import com.welnemex.android.network.*
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.*
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.transaction.KtorTransactionNetworkService
import com.welnemex.android.transaction.model.*
import com.welnemex.android.transaction.network.NetworkTransactionResults
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.usecase.*
import com.welnemex.android.transaction.usecase.EditTransactionUseCase.EditType
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.model.*
import com.welnemex.android.user.network.*
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.usecase.*
import com.welnemex.android.utils.DateUtil
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Profile, devices, account and transaction edits of the seeded user jordan, through the app's use cases on the stand-in server. */
class StandInSettingsTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    private val local = mutableMapOf<String, Any?>() // what the use cases write to the device's store
    private val userDao = fake<UserDao>(
        "requireCurrentUserWelnemexId" to { jordan }, "readCurrentUserId" to { UserId(jordan) },
        "updateUserEmail" to { a -> local["email"] = a[0] }, "updateUserPhoneNumber" to { a -> local["phone"] = a[0] },
    )
    private val syncApi = api<SyncApi>(url, SyncApi, session.client)

    @After fun stop() = StandInServer.stop()

    private fun user() = runBlocking { api<UserApi>(url, UserApi, session.client).getUser(jordan, "").await().body(UserVo::class.java) as UserVo }
    private fun accounts() = runBlocking { (syncApi.getAccounts(jordan, null).await().body(AccountResultsVo::class.java) as AccountResultsVo).accounts.associateBy { it.id.id } }

    @Test fun emailAndPhonesChangeAndReadBack() = runBlocking {
        val service = KtorUserProfileNetworkService(session.ktor, errors)
        assertEquals(UpdateUserEmailResult.Success, UpdateUserEmailUseCase(userDao, service, unconfined).run("jordan.lee@mail.example"))
        assertEquals(UpdateUserEmailResult.GenericFailure, UpdateUserEmailUseCase(userDao, service, unconfined).run("not-an-address"))
        val phones = listOf(UserPhoneNumber("Mobile", "5555550123"), UserPhoneNumber("Work", "5555550456"))
        assertEquals(UpdateUserPhoneResult.Success, UpdateUserPhoneNumbersUseCase(userDao, service, unconfined).run(phones))
        assertEquals(UpdateUserPhoneResult.GenericFailure, UpdateUserPhoneNumbersUseCase(userDao, service, unconfined).run(listOf(UserPhoneNumber("Mobile", "12"))))
        assertEquals(mapOf("email" to "jordan.lee@mail.example", "phone" to "5555550123"), local)
        assertEquals("jordan.lee@mail.example" to "5555550123", user().email to user().phoneNumber)
        assertEquals(phones, (GetUserPhoneNumbersUseCase(userDao, service, unconfined).run(Unit) as Either.Right).value.toList())
    }

    @Test fun accountsAreRenamedHiddenAndReordered() = runBlocking {
        val seeded = accounts()
        val accountLocal = fake<AccountLocalDataSource>(
            "getAccount" to { a -> seeded.getValue((a[0] as AccountId).id) }, "updateName" to { Unit },
            "updateEditableFields" to { Unit }, "updateSortIndex" to { Unit },
        )
        val rename = RenameAccountUseCase(fake<UserLocalDataSource>("requireCurrentUserId" to { UserId(jordan) }), accountLocal, KtorAccountNetworkService(session.ktor, errors))
        assertEquals("Bills", (rename.run(AccountId("acct-checking"), " Bills ") as Either.Right).value.newAccountName)
        assertTrue(rename.run(AccountId("acct-checking"), "  ").isLeft())
        val accountApi = api<AccountApi>(url, AccountApi, session.client)
        val savings = seeded.getValue("acct-savings")
        val hide = UpdateAccountUseCase.Params(savings.id, savings.lowFundsAlertEnabled, savings.lowFundsAlertThreshold, savings.showBalanceAndActivity, showInApp = false)
        assertEquals(UpdateAccountUseCase.Result.Success, UpdateAccountUseCase(userDao, accountLocal, accountApi, errors, unconfined).run(hide))
        val reorder = AccountListReorderUseCase(userDao, accountApi, accountLocal, errors, unconfined)
        val order = listOf("acct-card", "acct-savings", "acct-checking", "acct-auto")
        assertEquals(AccountListReorderUseCase.Result.SUCCESS, reorder.run(UpdateAccountsRequest(order.mapIndexed { i, id -> AccountUpdate(AccountId(id), i) })))
        assertEquals(AccountListReorderUseCase.Result.FAILURE, reorder.run(UpdateAccountsRequest(listOf(AccountUpdate(AccountId("acct-gone"), 0), AccountUpdate(AccountId("acct-auto"), 1)))))
        val after = accounts()
        assertEquals("Bills", after.getValue("acct-checking").name)
        assertEquals(listOf(true, false, true, true), listOf("acct-checking", "acct-savings", "acct-card", "acct-auto").map { after.getValue(it).showInApp })
        assertEquals(order, after.values.sortedBy { it.sortIndex.orNull() }.map { it.id.id })
    }

    @Test fun transactionsAreBackFilledAndGetANoteAndAReceipt() = runBlocking {
        val stored = mutableMapOf<TransactionId, Transaction>()
        val images = mutableListOf<String>()
        val transactionDao = fake<com.welnemex.android.transaction.persistence.TransactionDao>(
            "readOldestTransactionForAccount" to { arrow.core.None },
            "updateTransactionsWhereNoSyncNeeded" to { a -> (a[0] as List<*>).forEach { (it as Transaction).let { t -> stored[t.id] = t } } },
            "readTransaction" to { a -> stored[a[0]].toOption() },
        )
        val june = object : DateUtil.CurrentTimeProvider { // back-fill starts from today when nothing is stored
            override fun currentDate() = currentTime(); override fun elapsedRealtime() = 0L
            override fun currentTime() = Instant.parse("2024-06-01T12:00:00Z").toEpochMilli()
        }
        val backfill = BackfillTransactionsUseCase(userDao, GetEnabledDisplayAccountsUseCase(GetAccountsUseCase(fake())), transactionDao, api<TransactionApi>(url, TransactionApi, session.client), june, errors, unconfined)
        assertEquals(BackfillTransactionsResult.SUCCESS, backfill.run(BackFillTransactionsInput.SingleAccount(AccountId("acct-checking"))))
        val checking = syncTransactions().filter { it.accountId == "acct-checking" && it.pendingStatus != "InstitutionPending" }.map { it.id }
        assertEquals(checking.toSet(), stored.keys.map { it.id }.toSet())

        val imageDao = fake<com.welnemex.android.transaction.persistence.TransactionImageDao>(
            "getUserTransactionImages" to { TransactionImages() }, "createUserTransactionImage" to { a -> images += a[1] as String },
        )
        val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), quietBus, fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            { error("no sync") }, transactionDao, fake(), fake(), userDao, fake(), errors)
        val edit = EditTransactionUseCase(KtorTransactionNetworkService(session.ktor, errors), userDao, transactionDao, imageDao, tasks, unconfined)
        val id = TransactionId(checking.first())
        assertEquals(EditTransactionUseCase.Result.SUCCESS, edit.run(id to EditType.EditNote("Weekly groceries")))
        assertEquals("Weekly groceries", syncTransactions().single { it.id == id.id }.notes)
        assertEquals(EditTransactionUseCase.Result.SUCCESS, edit.run(id to EditType.AddImage(byteArrayOf(1, 2, 3))))
        assertEquals(EditTransactionUseCase.Result.FAILURE, edit.run(TransactionId("tx-unknown") to EditType.EditNote("x")))
        assertEquals(images, syncTransactions().single { it.id == id.id }.userImageIds)
    }

    private fun syncTransactions() = runBlocking { (syncApi.getTransactions(jordan, null, null).await().body(NetworkTransactionResults::class.java) as NetworkTransactionResults).transactions }

    @Test fun devicesAreRegisteredListedAndRemoved() = runBlocking {
        val device = fake<com.welnemex.android.device.persistence.DeviceProvider>("deviceInfo" to { DeviceInfo("Pixel 5", "Google", "Android", "13", "5.1.0", null, null, null, null) })
        val push = fake<com.welnemex.android.device.persistence.PushNotificationInfoProvider>("pushRegistrationId" to { PushRegistrationId("push-1") })
        val deviceApi = api<DeviceApi>(url, object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }, session.client)
        assertEquals(SyncDeviceAndRegistrationUseCase.Result.Success, SyncDeviceAndRegistrationUseCase(deviceApi, errors, userDao, device, push, unconfined).run(Unit))
        val devices = DeviceService(deviceApi, errors, userDao, TaskManager({}, {}, unconfined))
        fun models() = (devices.getDevices().blockingGet() as GetDevicesResult.Success).devices.map { it.deviceInfo.model }
        assertEquals(listOf("Tab S7", "Pixel 5"), models())
        assertEquals(DeleteDeviceResult.Success, devices.deleteDevice(DeviceRegistrationId("registration-tablet")).blockingGet())
        assertEquals(DeleteDeviceResult.Failure, devices.deleteDevice(DeviceRegistrationId("registration-tablet")).blockingGet())
        assertEquals(listOf("Pixel 5"), models())
    }
}
