/*
 * Runs business-banking flows against a server from StandInServer, through the app's own Retrofit
 * and Ktor services: paging and initiating ACH batches, transmitting a wire with a PIN, reading
 * organization users and entitlements, and listing, downloading and setting delivery of documents.
 * Constructing the class starts the server, opens a StandInSession and signs in, and stop runs
 * after each test. Tests that move money read the result back with balance, which asks SyncApi
 * again, so each check sees the server's state after the call. Refusals are checked as the Left
 * values the services map server answers to.
 */
package com.welnemex.android.ach

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import arrow.core.left
import arrow.generic.coproduct2.Second
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.ach.model.BatchInitiationRequest
import com.welnemex.android.ach.network.AchApi
import com.welnemex.android.ach.usecase.*
import com.welnemex.android.document.model.*
import com.welnemex.android.document.network.*
import com.welnemex.android.document.usecase.*
import com.welnemex.android.network.*
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.organization.model.*
import com.welnemex.android.organization.network.*
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.signin.*
import com.welnemex.android.signin.usecase.*
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.model.*
import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.network.*
import com.welnemex.android.wire.usecase.*
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate

/** Jordan's business jobs against the stand-in server, through the app's Retrofit and Ktor services as OperationModule builds them. */
@RunWith(RobolectricTestRunner::class) // the ACH list's display models use Android classes
@Config(application = Application::class)
class StandInSmallBusinessTest {
    /**
     * Empty serializer and deserializer lists, for the api calls that need a
     * NetworkConversionProvider for AchApi and WireApi.
     */
    private object NoConversions : NetworkConversionProvider {
        override val serializers = emptyList<JsonNodeSerializer<*>>()
        override val deserializers = emptyList<JsonNodeDeserializer<*>>()
    }

    /**
     * Started in a field initializer, so each test instance starts a server that stop shuts down
     * after the test.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    /**
     * The session's client backs the Retrofit services and its ktor backs the Ktor services, so
     * both send the signed-in user's requests.
     */
    private val client = session.client
    private val ktor = session.ktor
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * TaskManager gets two empty lambdas and the unconfined dispatcher.
     */
    private val tasks = TaskManager({}, {}, unconfined)
    private val jordan = UserId("user-jordan")
    /**
     * Fakes that answer the current-user lookups with the seeded user's id, as a UserId or as its
     * string.
     */
    private val users = fake<com.welnemex.android.user.persistence.UserLocalDataSource>("requireCurrentUserId" to { jordan })
    private val userDao = fake<com.welnemex.android.user.persistence.UserDao>("requireCurrentUserWelnemexId" to { jordan.id }, "readCurrentUserId" to { jordan })

    /**
     * Signing in runs while the instance is built, so a failed sign-in fails before any test body
     * runs.
     */
    init {
        assertEquals(SignInResult.Success, session.signIn())
    }

    /**
     * A LoadResult.Error fails this cast with a ClassCastException at the load that produced it.
     */
    private fun <V : Any> LoadResult<Int, V>.page() = this as LoadResult.Page<Int, V>

    @After
    fun stop() = StandInServer.stop()

    /**
     * Fetches every account through SyncApi and picks one by id. first throws if the id is
     * missing. The balance is whatever the server holds at that moment.
     */
    private fun balance(id: String) = runBlocking { api<SyncApi>(url, SyncApi, client).getAccounts(jordan.id, null).await() }
        .body(AccountResultsVo::class.java).accounts.first { it.id.id == id }.balance

    @Test
    fun achBatchesArePagedAndInitiatingOneMovesItsAmount() = runBlocking {
        val network = KtorAchNetworkService(ktor, errors)
        // Entitlements are synced first, with a store fake that accepts them, and the sync must
        // succeed.
        assertEquals(SyncAchEntitlementsUseCase.Result.Success, SyncAchEntitlementsUseCase(users, fake("setAchEntitlements" to { Unit }), network).run())
        val active = ActiveAchBatchListPagingSource(users, unconfined, network)
        // A refresh with no key and load size 2 returns the first two batches and nextKey 3: keys
        // are one-based offsets, so 1 + 2 = 3 starts the next page.
        val first = active.load(LoadParams.Refresh(null, 2, false)).page()
        assertEquals(listOf("Biweekly Payroll", "Vendor Payments") to 3, first.data.map { it.name } to first.nextKey)
        // Appending from offset 3 returns the last batch and a null nextKey, which ends the list.
        val rest = active.load(LoadParams.Append(3, 2, false)).page()
        assertEquals(listOf("Catering Deposits") to null, rest.data.map { it.name } to rest.nextKey)
        // The historical source is read in one page of up to 50 and holds three batches.
        val history = HistoricalAchBatchListPagingSource(users, unconfined, network).load(LoadParams.Refresh(null, 50, false)).page()
        assertEquals(3, history.data.size)

        // The same batches through the older Rx AchBatchService, over Retrofit.
        val service = AchBatchService.newInstance(api<AchApi>(url, NoConversions, client), errors, jordan, tasks)
        val batches = service.getAchBatches().blockingGet() as GetAchBatchesResult.Success
        assertEquals(listOf("achb-payroll", "achb-vendors"), batches.batches.map { it.batchId })
        val payroll = (service.getAchBatch("achb-payroll").blockingGet() as GetAchBatchResult.Success).batch
        val savings = payroll.offsetAccounts.single { it.pseudoName == "Rainy Day Savings" }
        // Initiates with the first offered effective date and the savings offset account taken
        // from the payroll batch.
        val request = BatchInitiationRequest(false, batches.effectiveDates.first(), savings)
        assertTrue(service.initiateAchBatch("achb-payroll", request).blockingGet().isRight())
        // The savings balance is read back from the server to show the initiation moved money.
        assertEquals(BigDecimal("6270.00"), balance("acct-savings"))
        // Reloading one active batch shows R.string.initiated_comma as its status.
        val again = active.load(LoadParams.Refresh(null, 1, false)).page()
        assertEquals(R.string.initiated_comma, again.data.single().status)

        // Refusals: the app shows the server's message, or its generic error.
        assertEquals(BatchInitiationError.Unsuccessful("This batch has already been initiated.").left(), service.initiateAchBatch("achb-payroll", request).blockingGet())
        // Without an offset account the server refuses, and its message reaches the Unsuccessful
        // error.
        val vendors = service.initiateAchBatch("achb-vendors", request.copy(offsetAccount = null)).blockingGet()
        assertEquals(BatchInitiationError.Unsuccessful("Insufficient funds in Everyday Checking.").left(), vendors)
        // An id the server doesn't know yields Generic, the fallback when no message is given.
        assertEquals(BatchInitiationError.Generic.left(), service.initiateAchBatch("achb-none", request).blockingGet())
        // A refused batch keeps preInitSuccess false.
        assertFalse((service.getAchBatch("achb-vendors").blockingGet() as GetAchBatchResult.Success).batch.preInitSuccess)
    }

    @Test
    fun aWireIsTransmittedWithTheRightPinOnly() {
        // The Rx WireService over Retrofit, reading the wire list first to find wire-flour's id
        // and debit account name.
        val service = WireService.newInstance(api<WireApi>(url, NoConversions, client), errors, jordan, tasks)
        val wire = (service.getWires().blockingGet() as GetWiresResult.Success).wires.first { it.wireId == WireId("wire-flour") }
        // A wrong PIN comes back as Unsuccessful with the server's message, and nothing is sent.
        assertEquals(WireTransmissionError.Unsuccessful("The PIN is incorrect.").left(), service.transmitWire(wire.wireId, WireTransmissionRequest("1111", wire.debitAccountName)).blockingGet())
        assertTrue(service.transmitWire(wire.wireId, WireTransmissionRequest("2468", wire.debitAccountName)).blockingGet().isRight())
        // After the right PIN the savings balance is read again to confirm the transfer.
        assertEquals(BigDecimal("6920.00"), balance("acct-savings"))
        // The list afterwards shows only wire-lease, so the transmitted wire is no longer listed.
        assertEquals(listOf(WireId("wire-lease")), (service.getWires().blockingGet() as GetWiresResult.Success).wires.map { it.wireId })
        // An unknown wire id yields Generic even with the correct PIN.
        assertEquals(WireTransmissionError.Generic.left(), service.transmitWire(WireId("wire-none"), WireTransmissionRequest("2468", "x")).blockingGet())
    }

    @Test
    fun anAdminReadsTheOrganizationsUsersAndTheirAccess() = runBlocking {
        val service = KtorOrganizationNetworkService(ktor, errors)
        val org = OrganizationId("org-sunnyday")
        // orNull()!! throws if the use case returns a Left, failing the test there.
        val members = GetOrganizationUsersUseCase(service, unconfined).run(org).orNull()!!
        // The lowercase-initial name is expected first, where a case-sensitive comparison of names
        // would put it last.
        assertEquals(listOf("alex Rivera", "Casey Morgan", "Jordan Lee"), members.map { it.name })
        // The second member in that order is the one whose access is checked below.
        val casey = members[1].id
        // That member can access only the checking account.
        assertEquals(setOf(OrganizationAccountId("acct-checking")), service.getOrganizationUserAccounts(org, casey).orNull()!!.accessibleAccounts)
        val onSavings = service.getOrganizationUserAccountEntitlements(org, casey, OrganizationAccountId("acct-savings")).orNull()!!
        // On savings, which that member cannot access, every entitlement must be off: a false
        // boolean or a zero amount.
        assertTrue(onSavings.flatMap { it.entitlements }.all { it.type == EntitlementType.BooleanEntitlement(false) || it.type == EntitlementType.AmountEntitlement(BigDecimal("0.00")) })
        // An organization the signed-in user doesn't belong to is a Failure.
        assertEquals(Failure.left(), service.getOrganizationUsers(OrganizationId("org-other")))
    }

    @Test
    fun anEntitlementWithAnUnreadableValueFailsTheFetch() = runBlocking {
        // Reaches into the running server's state for the first user's entitlement groups in the
        // seeded user's organization.
        val groups = StandInServer.state!!.users.getValue(jordan.id).getAsJsonObject("organization").getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("entitlementGroups")
        // Sets the first entitlement's value to the string "yes".
        groups[0].asJsonObject.getAsJsonArray("entitlements")[0].asJsonObject.addProperty("value", "yes")
        // One unreadable value fails the whole entitlements fetch, not just that entry.
        assertEquals(Failure.left(), KtorOrganizationNetworkService(ktor, errors).getOrganizationUserEntitlements(OrganizationId("org-sunnyday"), jordan))
    }

    @Test
    fun documentsAreListedDownloadedAndGoPaperlessAfterTheDisclosure() = runBlocking {
        val network = KtorDocumentNetworkService(ktor, errors)
        // Documents for savings from 2020-01-01 on. The set comparison ignores the order the
        // server returns.
        val savingsDocs = network.getDocuments(jordan, LocalDate.parse("2020-01-01"), setOf(AccountId("acct-savings"))).orNull()!!
        assertEquals(setOf("doc-sav-2024-q1", "doc-tax-2023"), savingsDocs.map { it.id.id }.toSet())
        // A temporary target for the download, deleted when the JVM exits.
        val file = File.createTempFile("document", ".pdf").apply { deleteOnExit() }
        // The use case writes to whatever destinationFile returns. Its progress flow is collected
        // to a list so the final status can be checked.
        val download = DownloadDocumentUseCase(userDao, network, fake("destinationFile" to { file })).run(savingsDocs.first { it.id.id == "doc-tax-2023" }).toList()
        assertEquals(DownloadDocumentProgressStatus.Complete, download.last().orNull())
        // The saved bytes must be a PDF containing the text of that tax form.
        assertTrue(file.readText().let { it.startsWith("%PDF-") && "(2023 Form 1099-INT)" in it })
        // An unknown document ends its flow with Error rather than throwing.
        assertEquals(DocumentNetworkService.Error.left(), network.downloadDocument(jordan, DocumentId("doc-none"), file).toList().last())

        val documentApi = api<DocumentApi>(url, DocumentApi, client)
        // Collects each settings value the local store is asked to save.
        val saved = mutableListOf<DocumentsSettings>()
        val update = UpdateAccountDocumentSettingsUseCase(fake(), documentApi, userDao, fake("setAllAccountsDocumentSettings" to { saved.add(it[0] as DocumentsSettings) }), errors)
        // The second coproduct branch is one setting for all accounts: electronic delivery with
        // email notification.
        val paperless = Second<List<AccountDocumentsSettings>, DocumentsSettings>(DocumentsSettings(DocumentsDeliveryMethod.ELECTRONIC, DocumentsNotificationSettings.Email("jordan@mail.example")))
        assertFalse(update.run(paperless)) // not before the disclosure is accepted
        val accept = AcceptDocumentDisclosureUseCase(fake(), userDao, fake("setUserDocumentDisclosureAcceptance" to { Unit }), documentApi, errors, unconfined)
        // disclosure-0 is refused, and only disclosure-1 can be accepted.
        assertEquals(FailedToAcceptDisclosure.left(), accept.run(DocumentDisclosureId("disclosure-0")))
        assertTrue(accept.run(DocumentDisclosureId("disclosure-1")).isRight())
        // Once the disclosure is accepted the same update succeeds.
        assertTrue(update.run(paperless))
        // The store receives exactly the one settings value that was sent, once.
        assertEquals(listOf(paperless.b), saved)
    }
}
