/*
 * Each test opens a fresh database holding one table, writes through that table's DAO and checks
 * what comes back. The last test instead inserts raw rows and runs the table's upgrade step. Every
 * database is opened through openTestDatabase and remembered in opened, so the @After method can
 * close it. All tables are built with TrampolineSchedulers, and the alert and link DAOs get a
 * fixed clock.
 */
package com.welnemex.android.database

import android.app.Application
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.alert.AlertTable
import com.welnemex.android.database.alert.SqliteAlertDao
import com.welnemex.android.database.document.DocumentsTable
import com.welnemex.android.database.document.SqliteDocumentDao
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payee.SqlitePayeeDao
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.utils.DateUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

/**
 * Stores rows through the project's DAOs in the app's encrypted database (its tables built by the
 * project's builders) and reads them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqliteDaoRoundTripTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own random id.
     * Through openTestDatabase's default name, that id also gives the test its own database file
     * and key generator.
     */
    private val localUserId = UUID.randomUUID()
    private val opened = mutableListOf<AndroidDatabaseManager>()

    /**
     * Every manager opened here is recorded for closeDatabases. A test that opens the same file a
     * second time must reuse this instance's localUserId, as the token test does.
     */
    private fun open(table: DatabaseTable) = openTestDatabase(context, localUserId, table).also { opened += it }

    @After
    fun closeDatabases() = opened.forEach { it.closeDatabase() }

    /**
     * Every clock reading is the same 1,000, so any time the DAOs stamp on rows is fixed.
     */
    private val timeProvider = object : DateUtil.CurrentTimeProvider {
        override fun currentDate() = 1_000L
        override fun currentTime() = 1_000L
        override fun elapsedRealtime() = 1_000L
    }

    /**
     * Builds an alert that varies only by id and date, so two calls with the same arguments
     * compare equal, as the assertions against DAO output expect.
     */
    private fun alert(id: String, date: Long) = Alert(
        id = AlertId(id),
        name = "Low balance $id",
        message = "Your balance is low",
        expirationDate = 0L,
        date = date,
        type = "lowBalance",
        read = false,
        deepLink = null,
        syncStatus = AlertSyncStatus.NONE,
        syncTimestamp = 0L,
    )

    @Test
    fun alertsAreStoredAndReadBack() = runBlocking {
        val table = AlertTable(TrampolineSchedulers)
        val dao = SqliteAlertDao(open(table), table, timeProvider)

        dao.setAlerts(listOf(alert("a1", 10L), alert("a2", 20L)))
        // Sorting by date (10, then 20) keeps the check independent of the order in which
        // observeAlerts emits.
        assertEquals(listOf(alert("a1", 10L), alert("a2", 20L)), dao.observeAlerts().first().sortedBy { it.date })

        // A deletion marked locally hides the alert and leaves it pending for the server.
        dao.markAlertsPendingDeletion(listOf(AlertId("a1")))
        // After a1 is marked, the three reads split: the normal list drops it, the pending list
        // holds only it, and a lookup by its id finds nothing.
        assertEquals(listOf("a2"), dao.observeAlerts().first().map { it.id.id })
        assertEquals(listOf("a1"), dao.observeAlertsWithPendingStatus().first().map { it.id.id })
        assertTrue(dao.observeAlert(AlertId("a1")).first().isEmpty())
    }

    @Test
    fun tokenRowSurvivesReopeningTheDatabase() {
        val table = TokenTable(TrampolineSchedulers)
        val manager = open(table)
        SqliteTokenDao(manager, table).apply {
            // The timestamp 10 is the bar the next write is measured against. The next write
            // carries 5, which is older, so jwt-0 is expected not to replace jwt-1; this is
            // checked after reopening.
            updateJwt("jwt-1", 10L)
            // An older regular write is dropped.
            updateJwt("jwt-0", 5L)
            updateTimeBasedPasscodeConfiguration(TimeBasedPasscodeConfiguration("secret", 30L))
        }
        // Closing first makes the second manager read what was stored on disk. The same
        // localUserId gives the same file name and encryption key.
        manager.closeDatabase()

        val reopenedTable = TokenTable(TrampolineSchedulers)
        val reopened = SqliteTokenDao(open(reopenedTable), reopenedTable)
        assertEquals("jwt-1", reopened.jwt())
        assertEquals(TimeBasedPasscodeConfiguration("secret", 30L), reopened.timeBasedPasscodeConfiguration())
    }

    @Test
    fun accountLinksAreFoundOnlyForTheirOwnAccounts() {
        val table = InstitutionLinkTable(TrampolineSchedulers)
        val dao = SqliteInstitutionLinkDao(open(table), table, timeProvider)
        val statements = InstitutionLink(InstitutionLinkId("link-1"), InstitutionLinkType.DOCUMENTS, "Statements", "Account 1")
        val rewards = InstitutionLink(InstitutionLinkId("link-12"), InstitutionLinkType.CU_REWARDS, "Rewards", "Account 12")
        // Account ids 1 and 12 are chosen so that one is a prefix of the other. The lookup for 1
        // must return link-1 alone, so account matching has to be exact.
        dao.setAccountInstitutionLinks(mapOf(statements to listOf(AccountId("1")), rewards to listOf(AccountId("12"))))

        assertEquals(listOf("link-1"), dao.getAccountInstitutionLinksBy(AccountId("1")).map { it.id.id })
    }

    @Test
    fun documentsAreFoundAndReplacedOnlyForTheirOwnAccounts() {
        val table = DocumentsTable(TrampolineSchedulers)
        val dao = SqliteDocumentDao(open(table), table)
        fun statement(id: String, account: String) =
            Document(DocumentId(id), setOf(AccountId(account)), DocumentType.STATEMENT, "Statement", null, LocalDate.of(2024, 5, 31), "$id.pdf")
        // An empty account set with two documents stores both, one for each account.
        dao.setAllDocumentsForAccounts(emptySet(), setOf(statement("d1", "1"), statement("d12", "12")))

        assertEquals(listOf("d1"), dao.getDocumentsForAccountsOrderedByDate(setOf(AccountId("1"))).map { it.id.id })
        // Replacing account 1's documents with an empty set removes d1 and must leave d12 of
        // account 12 in place.
        dao.setAllDocumentsForAccounts(setOf(AccountId("1")), emptySet())
        // As asserted here, an empty account filter returns every stored document, which after the
        // removal is only d12.
        assertEquals(listOf("d12"), dao.getDocumentsForAccountsOrderedByDate(emptySet()).map { it.id.id })
    }

    @Test
    fun payeeLastPaidDateInMillisecondsIsReadBackWhole() {
        val table = PayeeTable(TrampolineSchedulers)
        val dao = SqlitePayeeDao(open(table), table)
        // The last-paid value is in milliseconds. At about 1.7 trillion it is far above the 32-bit
        // integer limit of about 2.1 billion, so any narrowing or unit change in storage would
        // make the read-back payee unequal.
        val payee = Payee(PayeeId("p1"), "Electric", 1_716_163_200_000L, BigDecimal("84.10"), PayeeStatus.ACTIVATED,
            PayeeType.NotRecognizedByClient, "", null, PayeeVisibility.SHOW)
        dao.updatePayee(payee)

        // orNull turns a missing row into null, which would fail the equality.
        assertEquals(payee, dao.readPayee(PayeeId("p1")).orNull())
    }

    @Test
    fun version84UpgradeMovesAccountType4To5And5To0() {
        val table = AccountTable(TrampolineSchedulers)
        val database = open(table).database
        // The rows are inserted straight into the table, bypassing the DAO, so they carry the old
        // type codes 4 and 5.
        listOf("four" to 4, "five" to 5).forEach { (id, type) ->
            database.insert(AccountTable.TABLE_NAME, null, DatabaseColumnContentValues().apply {
                put(AccountTable.WELNEMEX_ID, id)
                put(AccountTable.TYPE, type)
            })
        }

        // Runs only the step for version 84, on the rows already present.
        table.upgradeDatabase(database, 84)

        // Reads the id and type of every row, ordered by id.
        val types = database.query(AccountTable.TABLE_NAME, arrayOf("welnemexId", "apiType"), null, null, null, null, "welnemexId").use { cursor ->
            buildMap { while (cursor.moveToNext()) put(cursor.getString(0), cursor.getInt(1)) }
        }
        // four ends at 5 and five ends at 0. If 4 were moved to 5 before a separate pass moved 5
        // to 0, four would end at 0, so the expected map requires that the two moves do not chain.
        assertEquals(mapOf("five" to 0, "four" to 5), types)
    }
}
