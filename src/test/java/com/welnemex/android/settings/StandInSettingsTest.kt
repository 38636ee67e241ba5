/*
 * Runs the app's settings-related use cases and services against StandInServer for the seeded
 * user, and checks both what they return and what the server reports when read back afterwards.
 * Each test instance starts the server and opens a StandInSession, and the After hook stops the
 * server. Device-side stores are fakes: the shared UserDao fake writes into the local map, and
 * other fakes record into per-test lists or maps. Assertions therefore compare three things: the
 * use case's result, the server's data fetched directly through the sync and user APIs (not
 * through the code under test), and what the app would have stored on the device.
 */
package com.welnemex.android.settings

import com.welnemex.android.transaction.model.TransactionEnrichment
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
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase.InstitutionDeleteResults
import com.welnemex.android.multiauth.twofactor.model.*
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.*
import com.welnemex.android.network.*
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.*
import com.welnemex.android.password.usecase.*
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.*
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.usecase.*
import com.welnemex.android.signin.*
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.transaction.KtorTransactionNetworkService
import com.welnemex.android.transaction.model.*
import com.welnemex.android.transaction.network.NetworkTransactionResults
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.usecase.*
import com.welnemex.android.transaction.usecase.EditTransactionUseCase.EditType
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.model.*
import com.welnemex.android.user.network.*
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.usecase.*
import com.welnemex.android.utils.DateUtil
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Profile, password, two-factor, devices, account, linked-institution, transaction and payment edits of the seeded user jordan, through the app's use cases on the stand-in server. */
class StandInSettingsTest {

    /**
     * Each instance starts the server while it is constructed, so every test talks to its own
     * server start.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    /**
     * One error handler, built on quietBus, is shared by every use case and service in these
     * tests.
     */
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * Only successful writes should reach this map. The key names come from the fakes: email,
     * phone, preferredName, user and address come from the UserDao fake, and payment comes from
     * the payment test.
     */
    private val local = mutableMapOf<String, Any?>() // what the use cases write to the device's store
    /**
     * Each entry maps a method name to a lambda that receives the call's arguments as a. The
     * current user's id always resolves to the session's user, and requireCurrentUser fetches the
     * profile live from the server through user().
     */
    private val userDao = fake<UserDao>(
        "requireCurrentUserWelnemexId" to { jordan }, "readCurrentUserId" to { UserId(jordan) },
        "updateUserEmail" to { a -> local["email"] = a[0] }, "updateUserPhoneNumber" to { a -> local["phone"] = a[0] },
        "updateUserPreferredName" to { a -> local["preferredName"] = a[0] }, "requireCurrentUser" to { user() },
        "updateUser" to { a -> local["user"] = a[0] }, "updateUserAddress" to { a -> local["address"] = a[0] },
    )
    /**
     * A conversion provider with no serializers or deserializers, passed to PaymentApi in the
     * payment test.
     */
    private val none = object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }
    /**
     * Shared by accounts() and syncTransactions(), so the read-back checks go through the sync
     * endpoints and not through the use cases being tested.
     */
    private val syncApi = api<SyncApi>(url, SyncApi, session.client)

    @After fun stop() = StandInServer.stop()

    /**
     * Reads the profile straight from the server's user API, bypassing the fake dao.
     */
    private fun user() = runBlocking { api<UserApi>(url, UserApi, session.client).getUser(jordan, "").await().body(UserVo::class.java) }
    /**
     * Returns the accounts keyed by their plain string id, such as "acct-checking", so tests can
     * look them up with getValue.
     */
    private fun accounts() = runBlocking { syncApi.getAccounts(jordan, null).await().body(AccountResultsVo::class.java).accounts.associateBy { it.id.id } }

    @Test fun emailAndPhonesChangeAndReadBack() = runBlocking {
        val service = KtorUserProfileNetworkService(session.ktor, errors)
        // A valid address succeeds, while "not-an-address" fails and, as the local check below
        // shows, leaves nothing behind.
        assertEquals(UpdateUserEmailResult.Success, UpdateUserEmailUseCase(userDao, service, unconfined).run("jordan.lee@mail.example"))
        assertEquals(UpdateUserEmailResult.GenericFailure, UpdateUserEmailUseCase(userDao, service, unconfined).run("not-an-address"))
        val phones = listOf(UserPhoneNumber("Mobile", "5555550123"), UserPhoneNumber("Work", "5555550456"))
        assertEquals(UpdateUserPhoneResult.Success, UpdateUserPhoneNumbersUseCase(userDao, service, unconfined).run(phones))
        assertEquals(UpdateUserPhoneResult.GenericFailure, UpdateUserPhoneNumbersUseCase(userDao, service, unconfined).run(listOf(UserPhoneNumber("Mobile", "12"))))
        // Failed calls left no entries. Of the two phone numbers saved, only the Mobile number
        // "5555550123" is recorded locally, and the server's user phoneNumber matches it. The full
        // two-number list comes back through GetUserPhoneNumbersUseCase.
        assertEquals(mapOf("email" to "jordan.lee@mail.example", "phone" to "5555550123"), local)
        assertEquals("jordan.lee@mail.example" to "5555550123", user().email to user().phoneNumber)
        assertEquals(phones, (GetUserPhoneNumbersUseCase(userDao, service, unconfined).run(Unit) as Either.Right).value.toList())
    }

    @Test fun accountsAreRenamedHiddenAndReordered() = runBlocking {
        // A snapshot taken before any edits; the fake getAccount serves it, so the use cases see
        // the seeded values.
        val seeded = accounts()
        // The local updates here do nothing, so every check below reads the server.
        val accountLocal = fake<AccountLocalDataSource>(
            "getAccount" to { a -> seeded.getValue((a[0] as AccountId).id) }, "updateName" to { Unit },
            "updateEditableFields" to { Unit }, "updateSortIndex" to { Unit },
        )
        val rename = RenameAccountUseCase(fake<UserLocalDataSource>("requireCurrentUserId" to { UserId(jordan) }), accountLocal, KtorAccountNetworkService(session.ktor, errors))
        // The new name comes back trimmed (" Bills " becomes "Bills"), and a name made only of
        // blanks gives Left.
        assertEquals("Bills", (rename.run(AccountId("acct-checking"), " Bills ") as Either.Right).value.newAccountName)
        assertTrue(rename.run(AccountId("acct-checking"), "  ").isLeft())
        val accountApi = api<AccountApi>(url, AccountApi, session.client)
        val savings = seeded.getValue("acct-savings")
        // The savings account's existing alert and balance settings are passed through unchanged,
        // so only showInApp changes.
        val hide = UpdateAccountUseCase.Params(savings.id, savings.lowFundsAlertEnabled, savings.lowFundsAlertThreshold, savings.showBalanceAndActivity, showInApp = false)
        assertEquals(UpdateAccountUseCase.Result.Success, UpdateAccountUseCase(userDao, accountLocal, accountApi, errors, unconfined).run(hide))
        val reorder = AccountListReorderUseCase(userDao, accountApi, accountLocal, errors, unconfined)
        val order = listOf("acct-card", "acct-savings", "acct-checking", "acct-auto")
        // Each account's sort index is its position in the list: acct-card 0, acct-savings 1,
        // acct-checking 2, acct-auto 3.
        assertEquals(AccountListReorderUseCase.Result.SUCCESS, reorder.run(UpdateAccountsRequest(order.mapIndexed { i, id -> AccountUpdate(AccountId(id), i) })))
        // One unknown id makes the whole request fail. The order check below proves acct-auto kept
        // index 3 and did not take 1.
        assertEquals(AccountListReorderUseCase.Result.FAILURE, reorder.run(UpdateAccountsRequest(listOf(AccountUpdate(AccountId("acct-gone"), 0), AccountUpdate(AccountId("acct-auto"), 1)))))
        val after = accounts()
        assertEquals("Bills", after.getValue("acct-checking").name)
        // Only savings was hidden by the update above.
        assertEquals(listOf(true, false, true, true), listOf("acct-checking", "acct-savings", "acct-card", "acct-auto").map { after.getValue(it).showInApp })
        assertEquals(order, after.values.sortedBy { it.sortIndex.orNull() }.map { it.id.id })
    }

    @Test fun transactionsAreBackFilledAndGetANoteAndAReceipt() = runBlocking {
        // The fake dao's table, keyed by id: back-fill writes to it and readTransaction reads from
        // it.
        val stored = mutableMapOf<TransactionId, Transaction>()
        val images = mutableListOf<String>()
        val enriched = mutableListOf<TransactionId>()
        // Returning None for the oldest stored transaction makes back-fill behave as if nothing
        // had been fetched yet.
        val transactionDao = fake<com.welnemex.android.transaction.persistence.TransactionDao>(
            "readOldestTransactionForAccount" to { arrow.core.None },
            "updateTransactionsWhereNoSyncNeeded" to { a -> (a[0] as List<*>).forEach { (it as Transaction).let { t -> stored[t.id] = t } } },
            "readTransaction" to { a -> stored[a[0]].toOption() },
            "updateTransactionEnrichmentWhereNoSyncNeeded" to { a -> enriched += (a[0] as TransactionEnrichment).id },
        )
        // A fixed clock, so the back-fill window does not depend on the real date; elapsedRealtime
        // is pinned to 0.
        val june = object : DateUtil.CurrentTimeProvider { // back-fill starts from today when nothing is stored
            override fun currentDate() = currentTime(); override fun elapsedRealtime() = 0L
            override fun currentTime() = Instant.parse("2024-06-01T12:00:00Z").toEpochMilli()
        }
        val backfill = BackfillTransactionsUseCase(userDao, GetEnabledDisplayAccountsUseCase(GetAccountsUseCase(fake())), transactionDao, api<TransactionApi>(url, TransactionApi, session.client), june, errors, unconfined)
        assertEquals(BackfillTransactionsResult.SUCCESS, backfill.run(BackFillTransactionsInput.SingleAccount(AccountId("acct-checking"))))
        // Back-fill should have stored every checking transaction except those marked
        // InstitutionPending. The comparison uses sets, so order is not checked.
        val checking = syncTransactions().filter { it.accountId == "acct-checking" && it.pendingStatus != "InstitutionPending" }.map { it.id }
        assertEquals(checking.toSet(), stored.keys.map { it.id }.toSet())

        // Records the string passed as the second argument. The final check compares this list
        // with the server's userImageIds for the edited transaction.
        val imageDao = fake<com.welnemex.android.transaction.persistence.TransactionImageDao>(
            "getUserTransactionImages" to { TransactionImages() }, "createUserTransactionImage" to { a -> images += a[1] as String },
        )
        // One argument is a lambda that throws "no sync", so the test fails if anything in the
        // edit's task path invokes it. The transaction-sync-v2 flag is answered false.
        val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), quietBus, fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            { error("no sync") }, transactionDao, fake(), fake(), userDao, fake("getTransactionSyncV2Enabled" to { false }), errors)
        val edit = EditTransactionUseCase(KtorTransactionNetworkService(session.ktor, errors), userDao, transactionDao, imageDao, tasks, unconfined)
        // The edits target the first non-pending checking transaction the server returned.
        val id = TransactionId(checking.first())
        assertEquals(EditTransactionUseCase.Result.SUCCESS, edit.run(id to EditType.EditNote("Weekly groceries")))
        assertEquals("Weekly groceries", syncTransactions().single { it.id == id.id }.notes)
        assertEquals(listOf(id), enriched) // the edit's task carries the enriched transaction
        // Three bytes are enough to upload an image. The unknown id that follows fails, and the
        // image list shows it added nothing.
        assertEquals(EditTransactionUseCase.Result.SUCCESS, edit.run(id to EditType.AddImage(byteArrayOf(1, 2, 3))))
        assertEquals(EditTransactionUseCase.Result.FAILURE, edit.run(TransactionId("tx-unknown") to EditType.EditNote("x")))
        assertEquals(images, syncTransactions().single { it.id == id.id }.userImageIds)
    }

    /**
     * Returns all of the user's transactions from the sync endpoint, used to read edits back.
     */
    private fun syncTransactions() = runBlocking { syncApi.getTransactions(jordan, null, null).await().body(NetworkTransactionResults::class.java).transactions }

    @Test fun devicesAreRegisteredListedAndRemoved() = runBlocking {
        // The model given here should appear on the server's device list after registration.
        val device = fake<com.welnemex.android.device.persistence.DeviceProvider>("deviceInfo" to { DeviceInfo("Pixel 5", "Google", "Android", "13", "5.1.0", null, null, null, null) })
        val push = fake<com.welnemex.android.device.persistence.PushNotificationInfoProvider>("pushRegistrationId" to { PushRegistrationId("push-1") })
        val deviceApi = api<DeviceApi>(url, object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }, session.client)
        assertEquals(SyncDeviceAndRegistrationUseCase.Result.Success, SyncDeviceAndRegistrationUseCase(deviceApi, errors, userDao, device, push, unconfined).run(Unit))
        val devices = DeviceService(deviceApi, errors, userDao, TaskManager({}, {}, unconfined))
        // Casts the result to Success, so a failed listing throws and the test fails there.
        fun models() = (devices.getDevices().blockingGet() as GetDevicesResult.Success).devices.map { it.deviceInfo.model }
        // The seeded tablet is listed first, and the device registered just above follows it.
        assertEquals(listOf("Tab S7", "Pixel 5"), models())
        assertEquals(DeleteDeviceResult.Success, devices.deleteDevice(DeviceRegistrationId("registration-tablet")).blockingGet())
        // Deleting the same registration again fails because it is already gone.
        assertEquals(DeleteDeviceResult.Failure, devices.deleteDevice(DeviceRegistrationId("registration-tablet")).blockingGet())
        assertEquals(listOf("Pixel 5"), models())
    }

    @Test fun preferredNameProfileAndMailingAddressChangeAndReadBack() = runBlocking {
        val preferred = UpdatePreferredNameUseCase(api<UserApi>(url, UserApi, session.client), errors, userDao, unconfined)
        // "Jo" is accepted, while "Jo <3" is refused with DISALLOWED_CHARACTERS_ERROR.
        assertEquals(UpdatePreferredNameUseCase.Result.SUCCESS, preferred.run("Jo"))
        assertEquals(UpdatePreferredNameUseCase.Result.DISALLOWED_CHARACTERS_ERROR, preferred.run("Jo <3"))
        val service = KtorUserProfileNetworkService(session.ktor, errors)
        // An aggregation-only user edits the profile fields themselves (SettingsAggregationUserProfileViewModel).
        assertTrue(UpdateUserProfileUseCase(userDao, service, unconfined).run(UpdateUserProfileUseCase.Params("jo@mail.example", "Joanne", "Lee-Park", "5555550111")).isRight())
        // The mailing address used below; its copy with an empty zip is the failing case.
        val moved = Address("40 Oak Ave", "Apt 2", "Riverbend", "OR", "97001")
        val address = UpdateUserAddressUseCase(userDao, service, unconfined)
        // With an empty zip, the third parameter decides the outcome: false gives GenericFailure
        // and true gives SubmitViaConversationsInstead.
        assertEquals(UpdateUserAddressResult.GenericFailure, address.run(UpdateUserAddressUseCase.Params(moved.copy(zip = ""), "", false)))
        assertEquals(UpdateUserAddressResult.SubmitViaConversationsInstead, address.run(UpdateUserAddressUseCase.Params(moved.copy(zip = ""), "", true)))
        assertEquals(UpdateUserAddressResult.Success, address.run(UpdateUserAddressUseCase.Params(moved, "Moved in June", false)))
        val read = user()
        // The server now holds the preferred name, the profile fields set through
        // UpdateUserProfileUseCase and the new address.
        assertEquals(listOf("Jo", "Joanne", "Lee-Park", "jo@mail.example", "5555550111", moved),
            listOf(read.preferredName, read.firstName, read.lastName, read.email, read.phoneNumber, read.address))
        // On the device, the name, the user object passed to updateUser and the address were each
        // written by their own dao method.
        assertEquals(listOf("Jo", "Joanne", moved), listOf(local["preferredName"], (local["user"] as UserVo).firstName, local["address"]))
    }

    @Test fun passwordRulesAreReadAndThePasswordChangesOnlyWithTheOldOneAndTheRules() = runBlocking {
        val service = RetrofitPasswordNetworkService(api<PasswordApi>(url, PasswordApi, session.client), errors)
        // The server's rules come back as display text, in order.
        assertEquals(GetPasswordRulesResult.Success(listOf("At least 8 characters", "At most 64 characters", "At least one number")), GetPasswordRulesUseCase(service, unconfined).run(Unit))
        val change = ChangePasswordUseCase(service, unconfined)
        // A wrong current password gives PasswordInvalid with the flag true and no broken rules.
        // The right current password with a new one that has no digit gives false and names the
        // rule it breaks.
        assertEquals(ChangePasswordResult.PasswordInvalid(true, emptyList()), change.run(ChangePasswordUseCase.Params("Sunny-Day-41", "Rainy-Day-43")))
        assertEquals(ChangePasswordResult.PasswordInvalid(false, listOf("At least one number")), change.run(ChangePasswordUseCase.Params("Sunny-Day-42", "Rainy-Day")))
        assertEquals(ChangePasswordResult.Success, change.run(ChangePasswordUseCase.Params("Sunny-Day-42", "Rainy-Day-43")))
        // After the change, a sign-in with the session's default credentials is refused, and one
        // with the new password succeeds.
        assertEquals(SignInResult.BadCredentials, session.signIn())
        assertEquals(SignInResult.Success, session.signIn(password = "Rainy-Day-43"))
    }

    @Test fun anEmailMethodIsEnrolledMadeTheDefaultAndTheOldOneDeleted() = runBlocking {
        val twoFactor = KtorTwoFactorNetworkService(session.ktor, errors)
        // The local repository that the read, default and delete use cases update; the enroll use
        // case is not given it.
        val stored = TwoFactorEnrollmentsRepository()
        suspend fun read() = (GetTwoFactorEnrollmentsUseCase(twoFactor, stored, unconfined).run(Unit) as GetTwoFactorEnrollmentsUseCase.Result.Success).enrollments
        // single() asserts that the seeded user starts with exactly one enrolled method.
        val old = read().enrolledAuthMethods.single()
        val enroll = TwoFactorEnrollEmailAuthUseCase(twoFactor, unconfined)
        // An address with no domain part is rejected before any enrollment is made.
        assertEquals(TwoFactorEnrollEmailAuthUseCase.Result.InvalidEmail, enroll.run("jordan.work"))
        val added = (enroll.run("jordan.work@mail.example") as TwoFactorEnrollEmailAuthUseCase.Result.Success).enrollmentId
        // The new method is made the default before the old one is deleted.
        assertEquals(UpdateDefaultEnrollmentUseCase.Result.SUCCESS, UpdateDefaultEnrollmentUseCase(twoFactor, stored, unconfined).run(UpdateDefaultEnrollmentUseCase.Params(added, AuthMethod.EMAIL, null)))
        val delete = TwoFactorDeleteEnrollmentUseCase.Params(AuthMethod.EMAIL, EnrollmentId("enr-email-1"), old)
        assertEquals(TwoFactorDeleteEnrollmentUseCase.Result.SUCCESS, TwoFactorDeleteEnrollmentUseCase(twoFactor, stored, unconfined).run(delete))
        // A second delete of the same enrollment reports USER_NOT_ENROLLED.
        assertEquals(TwoFactorDeleteEnrollmentUseCase.Result.USER_NOT_ENROLLED, TwoFactorDeleteEnrollmentUseCase(twoFactor, stored, unconfined).run(delete))
        // Locally the default is now the added enrollment and the method list is empty: the delete
        // removed the old method, and the enroll never wrote to this repository.
        assertEquals(added to emptyList<TwoFactorEnrolledMethod>(), stored.enrollments.value.orNull()!!.let { it.defaultEnrollmentId to it.enrolledAuthMethods })
        val now = read()
        assertEquals(added, now.defaultEnrollmentId)
        // From the server, the new work address is the only method left.
        assertEquals(listOf("jordan.work@mail.example"), now.enrolledAuthMethods.map { (it as TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment).email })
    }

    @Test fun aLinkedInstitutionIsDeletedWithItsAccountsButThePrimaryOneIsNot() = runBlocking {
        // Linking a second institution by creating an account with its credentials adds
        // acct-cu-share.
        api<AccountApi>(url, AccountApi, session.client).createAccount(jordan, CreateAccountRequest("inst-cu", "jordan.cu", "Valley-Pass-7", false)).await()
        assertTrue("acct-cu-share" in accounts())
        val removed = mutableListOf<Any?>() // what the device drops
        // The fake's run records the institution ids that the use case hands on for removal from
        // the device.
        val delete = InstitutionDeleteUseCase(fake("run" to { a -> removed += a[0]; Unit }), userDao, api<InstitutionApi>(url, InstitutionApi, session.client), errors)
        // The primary institution cannot be deleted, and nothing is recorded for it, since removed
        // below holds only inst-cu.
        assertEquals(InstitutionDeleteResults.Failure, delete.execute(InstitutionId("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae")))
        assertEquals(InstitutionDeleteResults.Success, delete.execute(InstitutionId("inst-cu")))
        assertEquals(listOf(InstitutionId("inst-cu")), removed)
        // The linked institution's account is gone and the four seeded accounts remain.
        assertEquals(listOf("acct-auto", "acct-card", "acct-checking", "acct-savings"), accounts().keys.sorted())
    }

    @Test fun aScheduledPaymentIsEditedButASentOneIsNot() {
        // The payment store fake keeps the last payment passed to updatePayment in local.
        val payments = PaymentService(api<PaymentApi>(url, none, session.client), UserId(jordan), TaskManager({}, {}, unconfined), errors,
            fake("updatePayment" to { a -> local["payment"] = a[0]; Unit }), quietBus)
        // Every update uses the same payee, account, rush option and single date ten days ahead;
        // only the amount varies.
        fun updates(amount: String) = PaymentUpdates(PayeeId("payee-power"), AccountId("acct-checking"), BigDecimal(amount),
            PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(10), RushOption.STANDARD), null, null, null, false)
        val scheduled = (payments.createPayment(updates("40.00")).blockingGet() as CreatePaymentResult.Success).payment
        // The edit keeps the payment's id and changes only its amount, from 40.00 to 45.50.
        val edited = (payments.updatePayment(scheduled.id, updates("45.50")).blockingGet() as UpdatePaymentResult.Success).payment
        assertEquals(scheduled.id to BigDecimal("45.50"), edited.id to edited.amount)
        assertEquals(edited, local["payment"])
        // An amount of 0 is refused with InvalidAmount.
        assertEquals(UpdatePaymentResult.InvalidAmount("The amount must be more than zero."), payments.updatePayment(scheduled.id, updates("0")).blockingGet())
        // Editing the seeded payment-1, which the server reports as already sent, gives
        // BillPayError, and neither refusal replaced the stored edit.
        assertEquals(UpdatePaymentResult.BillPayError("This payment has already been sent."), payments.updatePayment(PaymentId("payment-1"), updates("90.00")).blockingGet())
        assertEquals(edited, local["payment"])
    }
}
